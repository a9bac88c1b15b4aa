/*
 * Builds an upload body from a list of tracking events and supplies the matching user-agent
 * string. The constructor stores the suffix, sequence and version before calling compressPayload,
 * which reads sequence and appVersion, so that order must stay. compressPayload writes one JSON
 * object of device and app fields plus an array of event data through a raw deflater and then an
 * XorOutputStream into memory, and keeps the resulting bytes in body. writeTo sends those stored
 * bytes, and getUserAgent formats the source value and suffix together with a CRC32 of the package
 * name and the version code.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import tracking.event.model.TrackEvent;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressLint("LongLogTag")
public class CompressedJsonBody extends RequestBodyBase {

	/**
	 * Written into the JSON header by compressPayload; must be set before that call.
	 */
	public String appVersion;

	/**
	 * Stored as given; the header carries this value plus one.
	 */
	public int sequence;

	/**
	 * Starts as a zero-length array, so if compression throws in the constructor, writeTo sends no
	 * bytes.
	 */
	public byte[] body = new byte[0];

	/**
	 * Appended after the source value in getUserAgent; a null suffix is appended as the text
	 * "null" by StringBuilder.
	 */
	public String suffix;
	public UrlSource source;

	public CompressedJsonBody(List<TrackEvent> rawRecords, String mSuffix, String version, int serialNum, UrlSource sourcePlayer) {
		try {
			suffix = mSuffix;
			sequence = serialNum;
			appVersion = version;
			body = compressPayload(rawRecords);
			source = sourcePlayer;
		} catch (IOException e) {
			//ignore it
		}
	}

	/**
	 * Data flows JSON text, then deflater, then XorOutputStream with the mask 0b01111111 (0x7F),
	 * then the byte buffer, so the mask is applied to the compressed bytes, not to the JSON.
	 */
	public final byte[] compressPayload(List<TrackEvent> rawRecords) throws IOException {
		ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
		// Passing true selects raw DEFLATE output with no zlib header or trailer checksum, so the
		// receiver must inflate in the same raw mode.
		Deflater deflater = new Deflater(Deflater.BEST_COMPRESSION, true);
		XorOutputStream baos = new XorOutputStream(outputStream, (byte) 0b01111111);
		DeflaterOutputStream zos = new DeflaterOutputStream(baos, deflater);
		JSONObject header = new JSONObject();
		try {
			String deviceId = DeviceIds2.getId();
			String envFingerprint = EnvironmentChecks.getDeviceFingerprint(AppEnvironment.getContext());
			String mBundleId = AppEnvironment.getContext().getPackageName();
			int code = AppEnvironment.getVersionCode();
			String networkType = NetworkUtils.getNetworkType(AppEnvironment.getContext());
			// The header gets the stored sequence plus one: a serialNum of 4 is sent as 5.
			int newSeq = sequence + 1;
			String fixedValue = StringDecoder.decode(new byte[] {}, new byte[] {});

			// Keys come from StringDecoder.decode; two entries are always set to an empty string
			// value.
			header.put(StringDecoder.decode(new byte[] {}, new byte[] {}), deviceId)
					.put(StringDecoder.decode(new byte[] {}, new byte[] {}), "")
					.put(StringDecoder.decode(new byte[] {}, new byte[] {}), envFingerprint)
					.put(StringDecoder.decode(new byte[] {}, new byte[] {}), mBundleId)
					.put(StringDecoder.decode(new byte[] {}, new byte[] {}), appVersion)
					.put(StringDecoder.decode(new byte[] {}, new byte[] {}), code)
					.put(StringDecoder.decode(new byte[] {}, new byte[] {}), networkType)
					.put(StringDecoder.decode(new byte[] {}, new byte[] {}), newSeq)
					.put(StringDecoder.decode(new byte[] {}, new byte[] {}), fixedValue)
					.put(StringDecoder.decode(new byte[]{}, new byte[] {}), "")
					;
			// Each event contributes its getData() value, in list order; an empty list yields an
			// empty array.
			JSONArray records = new JSONArray();
			for (int i = 0; i < rawRecords.size(); i++) {
				records.put(rawRecords.get(i).getData());
			}
			header.put(StringDecoder.decode(new byte[] {}, new byte[] {}), records);
		} catch (JSONException e) {
			//ignore it
		}
		// If a JSONException was swallowed above, the header holds only the fields put before the
		// failure and is still written. getBytes() uses the platform default charset.
		zos.write(header.toString().getBytes());
		zos.flush();
		// finish() flushes the last compressed block and end marker; deflater.end() then frees the
		// deflater's native memory, which DeflaterOutputStream does not do for a deflater passed
		// in by the caller.
		zos.finish();
		deflater.end();
		return outputStream.toByteArray();
	}

	@Override
	public String getUserAgent() {

		// Returns "" when there is no source or its value is empty.
		if (source != null && !TextUtils.isEmpty(source.getValue())) {
			String value = source.getValue();
			// Appends a decoded separator to the source value unless the value already ends with
			// it, then appends suffix.
			String mSuffix = new StringBuilder()
					.append(value.endsWith(StringDecoder.decode(new byte[] {}, new byte[] {})) == false ? new StringBuffer().append(value).append(StringDecoder.decode(new byte[] {}, new byte[] {})).toString() : value)
					.append(suffix).toString();
			if (!TextUtils.isEmpty(mSuffix)) {
				Context context = AppEnvironment.getContext();
				String packageName = context.getPackageName();
				int versionCode = PackageInfoUtils.getVersionCode(context);
				// CRC32 over the package name bytes; getValue() gives the checksum as a
				// non-negative long.
				CRC32 crc32 = new CRC32();
				crc32.update(packageName.getBytes());
				// 0x3F is the '?' character. Three cases pick three format strings with the same
				// arguments: "a/b?" has '?' last (index 3 of length 4), "a?x" has it inside (index
				// 1), and "abc" has none (-1) or a '?' at index 0 falls to the last return.
				int midPos = mSuffix.indexOf((char)0x3F);
				if (midPos == mSuffix.length()-1) {
					return String.format(Locale.US, StringDecoder.decode(new byte[] {}, new byte[] {}), mSuffix, crc32.getValue(), versionCode);
				} else if (midPos > 0) {
					return String.format(Locale.US, StringDecoder.decode(new byte[] {}, new byte[] {}), mSuffix, crc32.getValue(), versionCode);
				}
				return String.format(Locale.US, StringDecoder.decode(new byte[] {}, new byte[] {}), mSuffix, crc32.getValue(), versionCode);
			}
		}
		return "";
	}

	/**
	 * Writes the stored body without consuming it, so the same bytes go out on each call.
	 */
	@Override
	public void writeTo(OutputStream writer) throws IOException {
		writer.write(body);
		writer.flush();
	}
}
