/*
 * Maps an index to a drawable resource id through a fixed 49-entry table, guards two string
 * lookups with the same 49 bound, and draws distinct random strings from an app string-array
 * resource reached through the AppEnvironment context.
 */
package evlenia;

import com.peltalio.browser.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ResourceTables {
    public static int getCodeAt(int i) {
        // Holds 49 drawable ids for indices 0 to 48, and several indices share one drawable; for
        // example 0, 1, 2, 23 and 24 all yield entry_0.
        int[] arrayOfInt = {
                // 0-9
                R.drawable.entry_0, R.drawable.entry_0, R.drawable.entry_0, R.drawable.entry_3, R.drawable.entry_3, R.drawable.entry_5, R.drawable.entry_6, R.drawable.entry_5, R.drawable.entry_6, R.drawable.entry_9,
                // 10-19
                R.drawable.entry_6, R.drawable.entry_11, R.drawable.entry_11, R.drawable.entry_13, R.drawable.entry_13, R.drawable.entry_13, R.drawable.entry_13, R.drawable.entry_17, R.drawable.entry_18, R.drawable.entry_18,
                // 20-29
                R.drawable.entry_20, R.drawable.entry_20, R.drawable.entry_20, R.drawable.entry_0, R.drawable.entry_0, R.drawable.entry_25, R.drawable.entry_26, R.drawable.entry_27, R.drawable.entry_28, R.drawable.entry_27,
                // 30-39
                R.drawable.entry_28, R.drawable.entry_31, R.drawable.entry_25, R.drawable.entry_27, R.drawable.entry_34, R.drawable.entry_6, R.drawable.entry_25, R.drawable.entry_3, R.drawable.entry_3, R.drawable.entry_3,
                // 40-48
                R.drawable.entry_11, R.drawable.entry_3, R.drawable.entry_13, R.drawable.entry_13, R.drawable.entry_28, R.drawable.entry_3, R.drawable.entry_13, R.drawable.entry_3, R.drawable.entry_48,
        };
        // Indices 49 and above return -1 instead of a drawable id, while a negative index still
        // reaches the array access and throws ArrayIndexOutOfBoundsException.
        if (i >= 49) return -1;
        return arrayOfInt[i];
    }

    public static String getWordAt(int i) {
        String[] arrarOfStrings = {
        };
        // Uses the same 49 bound as getCodeAt but returns null past it.
        if (i >= 49) return null;
        return arrarOfStrings[i];
    }

    public static String getLabelAt(int i) {
        String[] arrayOfStrings = {};
        if (i >= 49) return null;
        return arrayOfStrings[i];
    }

    // Picks count distinct random entries from the string array resource,
    // or returns the whole array when it holds fewer than count entries.
    public static String[] pickRandomEntries(int count) {
        // The pool is read from resources again on every call.
        String[] allEntries = AppEnvironment.getContext().getResources().getStringArray(R.array.string_pool);
        if(allEntries.length<count) {
            return allEntries;
        }
        String[] result = new String[count];
        Random rnumber = new Random();
        // Records the indices already taken so that no entry appears twice in the result.
        List<Integer> listcontri = new ArrayList<Integer>();
        for( int i=1;i<=count;i++){
            int number = rnumber.nextInt(allEntries.length);
            if(!listcontri.contains(number)){
                result[i-1] = allEntries[number];
                listcontri.add(number);
            }else{
                // A repeated index undoes the loop step so the same slot is filled again; with 5
                // entries and count 3, draws of 2, 2, 4, 0 fill the slots with entries 2, 4 and 0.
                // When count equals the pool size, the result is a shuffle and the last slots can
                // need many retries.
                i--;
            }
        }
        return result;
    }
}
