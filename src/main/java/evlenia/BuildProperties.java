/*
 * Reads a system properties file once and answers lookups through one shared instance. The file
 * sits under the system root directory, and its name comes from TextDecoder. getSystemProperty
 * first runs a command made from a decoded prefix plus the key. It uses the command's first output
 * line and falls back to the loaded file only when that line is null or empty. The remaining
 * methods read the loaded Properties object directly.
 */
package evlenia;

import android.os.Environment;
import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Collection;
import java.util.Enumeration;
import java.util.Map;
import java.util.Properties;
import java.util.Set;

public class BuildProperties {
    public final Properties properties = new Properties();
    public static BuildProperties instance;

    /**
     * Created on first call, so the file is read at most once for all later lookups.
     */
    public static BuildProperties getInstance() {
        if (instance == null) {
            synchronized (BuildProperties.class) {
                if (instance == null) {
                    instance = new BuildProperties();
                }
            }
        }
        return instance;
    }

    /**
     * Any failure, such as a missing or unreadable file, is swallowed and leaves properties empty,
     * so every lookup then returns its default or null.
     */
    public BuildProperties() {
        InputStream inputStream = null;
        try {
            File configFile = new File(
                    Environment.getRootDirectory(),
                    TextDecoder.decode(new byte[]{}, new byte[]{}));
            inputStream = new FileInputStream(configFile);
            properties.load(inputStream);
            // Returning inside try still runs finally, so the stream is closed on success as well
            // as on failure.
            return;
        } catch (Exception exception) {
            // ignore
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException closeException) {
                    // ignore
                }
            }
        }
    }

    /**
     * Returns only the first line of the process's standard output, or null when starting the
     * process or reading fails; the process is destroyed in every case.
     */
    public static String readCommandOutput(String commandPrefix) {
        BufferedReader reader = null;
        String output = null;
        Process process = null;
        try {
            process = Runtime.getRuntime().exec(
                    TextDecoder.decode(new byte[]{}, new byte[]{}) + commandPrefix);
            reader = new BufferedReader(
                    new InputStreamReader(process.getInputStream()), 1024);
            output = reader.readLine();
        } catch (Exception exception) {
            // ignore
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException closeException) {
                    // ignore
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return output;
    }

    public String getSystemProperty(String key, String defaultValue) {
        String cmdOutput = readCommandOutput(key);
        // Example: if the command prints an empty line, readLine gives "", which TextUtils.isEmpty
        // treats like null, so the file value or defaultValue is returned instead.
        return !TextUtils.isEmpty(cmdOutput) ? cmdOutput :
                properties.getProperty(key, defaultValue);
    }

    public boolean containsKey(Object key) {
        return properties.containsKey(key);
    }

    public String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public boolean containsValue(Object value) {
        return properties.containsValue(value);
    }

    public Enumeration<Object> keys() {
        return properties.keys();
    }

    public Set<Map.Entry<Object, Object>> entrySet() {
        return properties.entrySet();
    }

    public boolean isEmpty() {
        return properties.isEmpty();
    }

    public Set<Object> keySet() {
        return properties.keySet();
    }

    public int size() {
        return properties.size();
    }

    public Collection<Object> values() {
        return properties.values();
    }

    public String getProperty(String key) {
        return properties.getProperty(key);
    }
}
