package evlenia;

/** One won bid as AdStrategyService.reportBid uploads it: its unit, price, bid id and token. */
public class BiddingItem {
    public Unit unit;
    public double price;
    public String bidId;
    public String token;

    public Unit getUnit() {
        return unit;
    }

    public double getPrice() {
        return price;
    }

    public String getBidId() {
        return bidId;
    }

    public String getToken() {
        return token;
    }

    /** The ad unit the bid was for: its key and its kind. */
    public static class Unit {
        public String key;
        public String kind;

        public String toText() {
            return key;
        }

        public String getKind() {
            return kind;
        }
    }
}
