package evlenia;

public class WeatherLoader {
}
