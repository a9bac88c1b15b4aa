/*
 * Writes characters to a byte stream in an encoding chosen from the content itself. Output is held
 * in a StringWriter of up to 8192 characters until bufferAndDetect settles the encoding. That
 * encoding is the one named in an XML declaration, or the default when the text is not XML or its
 * declaration has no encoding. After that the buffer is dropped, an OutputStreamWriter is built,
 * and later writes go straight to it.
 */
package evlenia;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.commons.io.input.XmlStreamReader;

public class XmlEncodingWriter extends Writer{
	public static final Pattern ENCODING_PATTERN = XmlStreamReader.ENCODING_PATTERN;
	public static final int BUFFER_SIZE = 8192;
	public final OutputStream out;

	public final String defaultEncoding;
	public Writer writer;
	public StringWriter buffer = new StringWriter(BUFFER_SIZE);
	public String encoding;
	
	public XmlEncodingWriter(OutputStream out) {
		this(out,null);
	}
	
	public XmlEncodingWriter(OutputStream out,String defaultEncoding) {
		this.out = out;
		// A null default falls back to "UTF-8".
		this.defaultEncoding = defaultEncoding == null ? "UTF-8" : defaultEncoding;
	}
	
	public XmlEncodingWriter(File file) throws FileNotFoundException {
		this(file, null);
	}
	
	public XmlEncodingWriter(File file,String defaultEncoding) throws FileNotFoundException {
		this(new FileOutputStream(file), defaultEncoding);
	}
	
	@Override
	public void close() throws IOException {
		// If output never settled an encoding, close uses the default and writes whatever was
		// buffered, so short documents still reach the stream.
		if(writer == null) {
			encoding = defaultEncoding;
			writer = new OutputStreamWriter(out, encoding);
			writer.write(buffer.toString());
		}
		writer.close();
	}

	@Override
	public void flush() throws IOException {
		if(writer != null) {
			writer.flush();
		}
	}

	public final void bufferAndDetect(char[] cs, int i, int length) throws IOException {
		StringBuffer _buffer = buffer.getBuffer();
		int useLength = length;
		//缓存长度是否达到最大值 (8KB)
		if(_buffer.length() + length > BUFFER_SIZE) {
			// Only the room left in the buffer is taken: with 8000 chars buffered and 500 written,
			// 192 are buffered and the other 308 go to the new writer below.
			length = BUFFER_SIZE - _buffer.length();
		}
		//缓存
		buffer.write(cs, i, length);
		
		if(_buffer.length() >= 5) {
			if(_buffer.substring(0, 5).equals("<?xml")) {
				//是xml文档类型，检测编码格式
				int idx = _buffer.indexOf("?>");
				if(idx > 0) {
					//有XML声明部分，检测
					Matcher m = ENCODING_PATTERN.matcher(_buffer.substring(0, idx));
					// A match takes the captured value, uppercases it and drops its first and last
					// characters, the quotes; a declaration without an encoding uses the default.
					if(m.find()) {
						//检测有编码标识
						encoding = m.group(1).toUpperCase(Locale.ROOT);
						//去引号
						encoding = encoding.substring(1, encoding.length() - 1);
					}else {
						encoding = defaultEncoding;
					}
				}else {
					// With "<?xml" but no "?>" yet, the choice waits for more text unless the
					// buffer is already full.
					if(_buffer.length() >= BUFFER_SIZE) {
						//没有部分，而且缓存已满
						encoding = defaultEncoding;
					}
				}
			}else {
				//不是xml文档,解析为txt,使用默认编码
				encoding = defaultEncoding;
			}
			//发现编码类型，并输出缓存
			if(encoding != null) {
				buffer = null;
				writer = new OutputStreamWriter(out, encoding);
				writer.write(_buffer.toString());
				if(useLength > length) {
					writer.write(cs, i+length, useLength-length);
				}
			}
		}
	}

	@Override
	public void write(char[] cs, int i, int len) throws IOException {
		if(buffer != null) {//还未检测到编码格式之前输出到缓存
			bufferAndDetect(cs, i, len);
		}else{//已经检测到编码，输出到writer
			writer.write(cs, i, len);
		}
	}

	public String getEncoding() {
		return encoding;
	}
	
	public String getDefaultEncoding() {
		return defaultEncoding;
	}
	
}
