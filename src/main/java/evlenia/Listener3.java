package evlenia;

public interface Listener3 {
   void onStart(AdObject info);

   void onUpdate(AdObject info);

   void onStop(AdObject infoData);
}
