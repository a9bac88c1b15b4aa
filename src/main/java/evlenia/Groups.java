package evlenia;

import java.util.List;

public class Groups {

    public List<CacheRecord> group01;

    public List<CacheRecord> group02;

    public List<CacheRecord> group03;

    public List<CacheRecord> group04;

    public List<CacheRecord> group05;

    public List<CacheRecord> group06;

    public List<CacheRecord> group07;

    public List<CacheRecord> group08;

    public List<CacheRecord> group09;

    public List<CacheRecord> group10;

    public List<CacheRecord> group11;

    public List<CacheRecord> group12;

    public List<CacheRecord> group13;

    public List<CacheRecord> group14;

    public List<CacheRecord> group15;

    public List<CacheRecord> group16;

    public List<CacheRecord> group17;

    public List<CacheRecord> group18;

    public List<CacheRecord> group19;

    public List<CacheRecord> group20;

    public List<CacheRecord> group21;

    public List<CacheRecord> group22;

    public List<CacheRecord> group23;

    public List<CacheRecord> group24;

    public List<CacheRecord> group25;

    public List<CacheRecord> group26;
}
