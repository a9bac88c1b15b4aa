package evlenia;

public class WebViewHolder {
}
