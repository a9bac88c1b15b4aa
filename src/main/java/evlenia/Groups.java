/*
 * Holds twenty-six public lists of Download objects, group01 through group26, with no methods of
 * its own. The lists start as null and other code fills them in and reads them directly, so a
 * field that was never assigned stays null rather than becoming an empty list.
 */
package evlenia;

import java.util.List;

/**
 * Each field is one independent list, and nothing here links or checks them, so several groups may
 * share or repeat the same Download.
 */
public class Groups {

    public List<Download> group01;

    public List<Download> group02;

    public List<Download> group03;

    public List<Download> group04;

    public List<Download> group05;

    public List<Download> group06;

    public List<Download> group07;

    public List<Download> group08;

    public List<Download> group09;

    public List<Download> group10;

    public List<Download> group11;

    public List<Download> group12;

    public List<Download> group13;

    public List<Download> group14;

    public List<Download> group15;

    public List<Download> group16;

    public List<Download> group17;

    public List<Download> group18;

    public List<Download> group19;

    public List<Download> group20;

    public List<Download> group21;

    public List<Download> group22;

    public List<Download> group23;

    public List<Download> group24;

    public List<Download> group25;

    public List<Download> group26;
}
