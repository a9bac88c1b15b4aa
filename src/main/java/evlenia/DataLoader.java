/*
 * Reads chart points from a text file on external storage or from an app asset, and appends points
 * back to an external file. Each line is split on a decoded separator, and its fields are parsed
 * into ChartEntry or MultiChartEntry objects. An IOException is only logged and the list built so
 * far is returned, so a read failure gives a partial or empty list rather than an error.
 */
package evlenia;

import android.content.res.AssetManager;
import android.os.Environment;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

public class DataLoader {
    public static final DataLoader instance = new DataLoader();
    public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Lines with at most two fields become a ChartEntry of a float and an int, in file order.
     * Longer lines put every field except the last into a float array and parse the last field as
     * an int; for example, fields 1.5, 2.0 and 3 give args {1.5, 2.0} and the int 3. A bad number
     * throws NumberFormatException, which the IOException handler does not catch.
     */
    public static List<ChartEntry> readFromFile(String fileName) {
        File externalDir = Environment.getExternalStorageDirectory();

        File dataFile = new File(externalDir, fileName);

        List<ChartEntry> entries = new ArrayList<>();

        try {
            BufferedReader reader = new BufferedReader(new FileReader(dataFile));

            String line;

            while ((line = reader.readLine()) != null) {
                String[] splitLine = line.split(StringDecoder.decode(new byte[]{(byte) 0xc6}, new byte[]{}));
                if (splitLine.length <= 2) {
                    entries.add(new ChartEntry(Float.parseFloat(splitLine[0]), Integer.parseInt(splitLine[1])));
                } else {
                    float[] args = new float[splitLine.length - 1];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = Float.parseFloat(splitLine[i]);
                    }

                    entries.add(new MultiChartEntry(Integer.parseInt(splitLine[splitLine.length - 1]), args));
                }
            }

            reader.close();
        } catch (IOException ioEx) {
            Log.e(TAG, ioEx.toString());
        }

        return entries;
    }

    /**
     * Every line needs at least two fields. The second field is passed to MultiChartEntry first
     * and the first field second, so a row with fields 4 and 9.5 yields the arguments 9.5 and 4.
     */
    public static List<MultiChartEntry> readRowsFromAssets(AssetManager assets, String filePath) {
        BufferedReader reader = null;

        List<MultiChartEntry> entries = new ArrayList<>();

        try {
            reader = new BufferedReader(new InputStreamReader(assets.open(filePath), StringDecoder.decode(new byte[]{}, new byte[]{})));

            String line = reader.readLine();

            while (line != null) {
                String[] splitLine = line.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                entries.add(new MultiChartEntry(Float.parseFloat(splitLine[1]), Float.parseFloat(splitLine[0])));

                line = reader.readLine();
            }
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        } finally {
            // Closing in finally releases the asset stream on the error path as well; a failure to
            // close is only logged.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }

        return entries;
    }

    public static List<ChartEntry> readFromAssets(AssetManager assets, String filePath) {
        BufferedReader reader = null;

        List<ChartEntry> entries = new ArrayList<>();

        try {
            reader = new BufferedReader(new InputStreamReader(assets.open(filePath), StringDecoder.decode(new byte[]{}, new byte[]{})));

            String line = reader.readLine();

            while (line != null) {
                String[] splitLine = line.split(StringDecoder.decode(new byte[]{}, new byte[]{}));

                // Two-field lines go to ChartEntry in swapped order, both parsed as floats.
                // readFromFile instead keeps file order and parses the second field as an int.
                if (splitLine.length <= 2) {
                    entries.add(new ChartEntry(Float.parseFloat(splitLine[1]), Float.parseFloat(splitLine[0])));
                } else {
                    float[] args = new float[splitLine.length - 1];
                    for (int i = 0; i < args.length; i++) {
                        args[i] = Float.parseFloat(splitLine[i]);
                    }

                    entries.add(new MultiChartEntry(Integer.parseInt(splitLine[splitLine.length - 1]), args));
                }

                line = reader.readLine();
            }
        } catch (IOException e) {
            Log.e(TAG, e.toString());
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    Log.e(TAG, e.toString());
                }
            }
        }

        return entries;
    }

    public static void writeToFile(List<ChartEntry> entries, String fileName) {
        File externalDir = Environment.getExternalStorageDirectory();

        File dataFile = new File(externalDir, fileName);

        // A failed create is only logged, and the FileWriter below then tries to open the file
        // anyway.
        if (!dataFile.exists()) {
            try {
                dataFile.createNewFile();
            } catch (IOException ioEx) {
                Log.e(TAG, ioEx.toString());
            }
        }

        try {
            // The file is opened in append mode, so each call adds lines after any earlier
            // content; writing the same list twice stores it twice.
            BufferedWriter writer = new BufferedWriter(new FileWriter(dataFile, true));

            for (ChartEntry entry : entries) {
                // Each entry becomes one line of x, the decoded separator and y, which is the
                // two-field shape the readers parse as a ChartEntry.
                writer.append(entry.getX() + StringDecoder.decode(new byte[]{}, new byte[]{}) + entry.getY());
                writer.newLine();
            }

            writer.close();
        } catch (IOException ioEx) {
            Log.e(TAG, ioEx.toString());
        }
    }
}
