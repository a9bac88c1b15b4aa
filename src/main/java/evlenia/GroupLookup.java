/*
 * Maps a keyword to a group name through two static tables. loadGroups builds the
 * group-key-to-name table and fills the keyword-to-group-key table from a decoded JSON object,
 * where each key is a group key and each value is an array of keywords. lookupGroupName chains the
 * two tables. Both methods lock on g_keywordsToGroup, which also guards g_groupNames, and lookups
 * return null until loadGroups has run.
 */
package evlenia;

import android.content.Context;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class GroupLookup {

    // keyword -> key of the group whose JSON array lists it
    public static HashMap<String, String> g_keywordsToGroup;
    // group key -> group name, filled on the first call to loadGroups
    public static HashMap<String, String> g_groupNames;

    static {
        byte[] bytes = {};
        Default.codec.process( bytes, new byte[]{} );
        g_keywordsToGroup = new HashMap<>();
        g_groupNames = null;
    }

    /**
     * Returns null if the keyword is unknown, its group key is empty, the names table is not yet
     * built, or the group key has no name entry.
     */
    public static String lookupGroupName( String keyword ) {
        String groupName = null;
        synchronized ( g_keywordsToGroup ) {
            String group = g_keywordsToGroup.get( keyword );
            if ( !TextUtils.isEmpty( group ) && (null != g_groupNames) ) {
                groupName = g_groupNames.get( group );
            }
        }
        return groupName;
    }

    /**
     * The names table is built only on the first call, but the keyword table is cleared and
     * rebuilt on every call.
     */
    public static void loadGroups( Context context ) {
        synchronized ( g_keywordsToGroup ) {
            if ( null == g_groupNames ) {
                g_groupNames = new HashMap<>();
                g_groupNames.put( Default.decode( new byte[]{}, new byte[]{} ),
                        Default.decode( new byte[]{}, new byte[]{} ) );
                g_groupNames.put( Default.decode( new byte[]{}, new byte[]{} ),
                        Default.decode( new byte[]{}, new byte[]{} ) );
                g_groupNames.put( Default.decode( new byte[]{}, new byte[]{} ),
                        Default.decode( new byte[]{}, new byte[]{} ) );
                g_groupNames.put( Default.decode( new byte[]{}, new byte[]{} ),
                        Default.decode( new byte[]{}, new byte[]{} ) );
                g_groupNames.put( Default.decode( new byte[]{}, new byte[]{} ),
                        Default.decode( new byte[]{}, new byte[]{} ) );
            }

            g_keywordsToGroup.clear();

            String partitions = Default.decode( new byte[]{}, new byte[]{} );
            // A null or empty string leaves the keyword table empty.
            if ( !TextUtils.isEmpty( partitions ) ) {
                // Any parse error ends loading silently, and entries added before the error stay
                // in the table.
                try {
                    JSONObject json = new JSONObject( partitions );
                    for ( Iterator i = json.keys(); i.hasNext(); ) {
                        final String key = (String) i.next();
                        JSONArray array = json.getJSONArray( key );
                        if ( null != array ) {
                            for ( int a = 0; a < array.length(); a++ ) {
                                String keyword = array.getString( a );
                                // Keywords are trimmed before they are stored, so a keyword listed
                                // under two keys ends up with the key that is iterated last.
                                g_keywordsToGroup.put( keyword.trim(), key );
                            }
                        }
                    }
                } 
                catch ( Exception e ) {
                }
            }
        }
    }
}
