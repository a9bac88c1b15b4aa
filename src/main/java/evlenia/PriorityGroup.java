/*
 * Serializable holder for one priority tier: a list of bid entries, a minimum and maximum eCPM and
 * an integer priority that orders groups. toString joins text pieces from StringDecoder4 with the
 * priority and the list.
 */
package evlenia;

import java.io.Serializable;
import java.util.List;

public class PriorityGroup implements Comparable<PriorityGroup>, Serializable {
   public static final boolean DEBUG = false;
   public static final String DEFAULT_NAME = null;
   /**
    * Bid entries of this tier. The getter returns this list object itself and the setter stores
    * the given one, so both sides share it.
    */
   private List<AdSourceBid> cData;
   /**
    * The eCPM bounds are only stored and returned; nothing in this class keeps the minimum below
    * the maximum.
    */
   private double maxECPM;
   private double minECPM;
   private int priority;

   @Override
   public String toString() {
      StringDecoder4.decode(new byte[]{}, new byte[]{});
      StringDecoder4.decode(new byte[]{}, new byte[]{});
      StringDecoder4.decode(new byte[]{}, new byte[]{});
      StringDecoder4.decode(new byte[]{}, new byte[]{});
      List<AdSourceBid> list = this.cData;
      if (list != null && !list.isEmpty()) {
         int i = 0;

         for(int size = this.cData.size(); i < size; ++i) {
            AdSourceBid item = this.cData.get(i);
            if (item != null) {
               item.toString();
            }
         }
      }

      StringDecoder4.decode(new byte[]{}, new byte[]{});
      String prefix = StringDecoder4.decode(new byte[]{}, new byte[]{});
      int priority = this.priority;
      // The list goes in through its own toString, and a null list appears as the text null.
      return prefix + priority + StringDecoder4.decode(new byte[]{}, new byte[]{}) + this.cData + "}";
   }

   @Override
   public int compareTo(PriorityGroup bg) {
      // Orders ascending by priority: 1 compared with 3 gives -2, so lower priorities sort first.
      return this.priority - bg.priority;
   }

   public double getMaxECPM() {
      return this.maxECPM;
   }

   public double getMinECPM() {
      return this.minECPM;
   }

   public int getPriority() {
      return this.priority;
   }

   public List<AdSourceBid> getcData() {
      return this.cData;
   }

   public void setMaxECPM(double maxECPM) {
      this.maxECPM = maxECPM;
   }

   public void setMinECPM(double minECPM) {
      this.minECPM = minECPM;
   }

   public void setPriority(int priority) {
      this.priority = priority;
   }

   public void setcData(List<AdSourceBid> cData) {
      this.cData = cData;
   }
}
