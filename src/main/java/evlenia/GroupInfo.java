/*
 * Holds group data (id, name, members, timestamp, muted flag) set through a fluent Builder.
 * GroupInfo keeps only a reference to its builder and reads each property through the builder's
 * static getters at call time. So setter calls made on the same builder after build() show up in
 * the GroupInfo already built.
 */
package evlenia;

import java.util.List;

public final class GroupInfo
  implements MemberInfo
{
  public final Builder builder;
  
  public GroupInfo(Builder paramBuilder)
  {
    this.builder = paramBuilder;
  }
  
  @Override
  public final Boolean isMuted()
  {
    return Builder.getMuted(this.builder);
  }
  
  public final String getName()
  {
    return Builder.getName(this.builder);
  }
  
  @Override
  public final String getId()
  {
    return Builder.getId(this.builder);
  }
  
  @Override
  public final long getTimestamp()
  {
    return Builder.getTimestamp(this.builder);
  }
  
  public final List<String> getMembers()
  {
    return Builder.getMembers(this.builder);
  }
  
  public static final class Builder
  {
    public List<String> members;
    
    public String id;
    
    public String name;
    
    public long timestamp;
    
    /**
     * Boxed Boolean, so until setMuted is called the flag stays null and isMuted returns null
     * rather than false.
     */
    public Boolean muted;
    
    public Builder()
    {
      // A new builder starts with an id from KeyDecoder and a timestamp of 0; members, name and
      // muted stay null until set.
      this.id = 
      
        KeyDecoder.decode(new byte[]{}, new byte[]{});
      this.timestamp = 0L;
    }
    
    public static List getMembers(Builder paramBuilder)
    {
      return paramBuilder.members;
    }
    
    public static String getId(Builder paramBuilder)
    {
      return paramBuilder.id;
    }
    
    public static String getName(Builder paramBuilder)
    {
      return paramBuilder.name;
    }
    
    public static long getTimestamp(Builder paramBuilder)
    {
      return paramBuilder.timestamp;
    }
    
    public static Boolean getMuted(Builder paramBuilder)
    {
      return paramBuilder.muted;
    }
    
    /**
     * Each setter returns this so calls chain, e.g. new Builder().setId(x).setName(y).build().
     */
    public final Builder setMembers(List<String> paramList)
    {
      this.members = paramList;
      return this;
    }
    
    public final Builder setId(String paramString)
    {
      this.id = paramString;
      return this;
    }
    
    public final Builder setName(String paramString)
    {
      this.name = paramString;
      return this;
    }
    
    public final Builder setTimestamp(long paramLong)
    {
      this.timestamp = paramLong;
      return this;
    }
    
    public final Builder setMuted(Boolean paramBoolean)
    {
      this.muted = paramBoolean;
      return this;
    }
    
    public final GroupInfo build()
    {
      return new GroupInfo(this);
    }
  }
}
