package evlenia;

import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class TemperatureUtils {
    public static final String tempPath = StringDecoder.decode(new byte[] { },new byte[] {});
    public static final String tempUnit = StringDecoder.decode(new byte[] { },new byte[] {});

    public static float randomFallbackTemperature() {
        return (float) (36.0 + Math.random() * 12.0);
    }

    public static float validateTemperature(float raw, boolean isF) {
        if (raw <= 0f) {
            float fallback = randomFallbackTemperature();
            return isF ? celsiusToFahrenheit(fallback) : fallback;
        }
        float celsius = isF ? fahrenheitToCelsius(raw) : raw;
        if (celsius >= 20.0f && celsius <= 70.0f) {
            return raw;
        }
        float fallback = randomFallbackTemperature();
        return isF ? celsiusToFahrenheit(fallback) : fallback;
    }

    public static float celsiusToFahrenheit(float c) {
        return c * 1.8f + 32f;
    }

    public static float fahrenheitToCelsius(float f) {
        return (f - 32f) / 1.8f;
    }

    public static String formatTemperature() {
        try {
            float t = getDeviceTemperature(true);
            return String.format(StringDecoder.decode(new byte[] { },new byte[] {}), t) + tempUnit;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return StringDecoder.decode(new byte[] { },new byte[] {});
    }

    public static float parseTemperature(String raw) {
        try {
            if (TextUtils.isEmpty(raw)) {
                return 0f;
            } else if (raw.contains(StringDecoder.decode(new byte[] { },new byte[] {}))) {
                float celsius = Float.parseFloat(raw);
                if (celsius > 0.0 && celsius < 100.0) {
                    return celsius;
                }
            }

            float celsius = Integer.parseInt(raw);
            float c = celsius / 1000.0f;
            if (c > 0.0 && c < 100.0) {
                return c;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0f;
    }

    public static float getDeviceTemperature(boolean isF) {
        float t = getZoneTemperature(isF);
        return validateTemperature(t, isF);
    }

    public static List<File> listThermalZones() {
        try {
            File tempDic = new File(StringDecoder.decode(new byte[] { },new byte[] {}));
            File[] files = tempDic.listFiles();
            List<File> tempFiles = new ArrayList<>();

            if (files == null) {
                return tempFiles;
            }

            for (File tempFile : files) {
                if (tempFile.getName().startsWith(StringDecoder.decode(new byte[] { },new byte[] {}))) {
                    tempFiles.add(tempFile);
                }
            }

            return tempFiles;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    public static float getZoneTemperature(boolean isF) {
        try {
            List<File> tempFiles = listThermalZones();
            if (tempFiles == null || tempFiles.isEmpty()) {
                return getBatteryTemperature(isF);
            }

            // Only the first zone is read; if it has no valid value, the battery reading is used
            for (File tempFile : tempFiles) {
                float c = readZoneTemperature(tempFile);

                if (c > 0f) {
                    return isF ? celsiusToFahrenheit(c) : c;
                }

                return getBatteryTemperature(isF);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        return 0f;
    }

    public static float getBatteryTemperature(boolean isF) {
        float c = ScanManager2.getInstance().getBattery().getTemperature();

        if (c <= 0f) {
            return 0f;
        }

        return isF ? celsiusToFahrenheit(c) : c;
    }

    public static float readZoneTemperature(File zoneDir) {
        try {
            File file = new File(zoneDir, StringDecoder.decode(new byte[] { },new byte[] {}));
            String rs = StorageUtils.readText(file.getAbsolutePath()).trim();

            if (rs.contains(StringDecoder.decode(new byte[] { },new byte[] {}))
                    || rs.contains(StringDecoder.decode(new byte[] { },new byte[] {}))
                    || rs.contains(StringDecoder.decode(new byte[] { },new byte[] {}))) {
                file = new File(zoneDir, StringDecoder.decode(new byte[] { },new byte[] {}));
                rs = StorageUtils.readText(file.getAbsolutePath()).trim();
                return parseTemperature(rs);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0f;
    }

}
