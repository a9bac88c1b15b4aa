/*
 * Keeps a process-wide map from unit id to AdPositionConfig, filled from a persisted cache and
 * from loads made through strategyBase. strategyBase is set only by the constructor, so the static
 * loading methods rely on getInstance having run first. loadStrategy answers from the map when it
 * has an entry and otherwise asks strategyBase, merging the result and passing the entry or an
 * error to the Responder. Every merge goes through updateStrategyMap, which also saves the whole
 * map unless the device's secondary flag is set. scheduleFetch runs fetchStrategies on an
 * executor, which requests units that have no valid cached entry in batches of ten.
 */
package evlenia;

import android.annotation.SuppressLint;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

@SuppressLint({"LongLogTag"})
public class AdStrategyManager {
   public static final String logTag;
   public static final boolean debugEnabled = false;
   public static AdStrategyManager instance;
   public static AdStrategyBase strategyBase;
   // Shared by all instances; merges only add or overwrite entries, so no entry is ever removed.
   public static final Map<String, AdPositionConfig> unitStrategyMap;
   // Holds request strings whose load is in flight, so a repeated fetchUnit for the same string is
   // skipped until one of its callbacks removes it.
   public static final List<String> pendingList;

   static {
      byte[] tagBytes = {-45, -67, -30, -67, -29, -10, -47, -68, -61, -84, -30, -71, -28, -67, -9, -95, -35, -71, -2, -71,
            -9, -67, -30};
      logTag = StringDecoder.INSTANCE.decode(tagBytes, new byte[]{-112, -40});
      unitStrategyMap = new ConcurrentHashMap<>();
      pendingList = new ArrayList<>();
   }

   // Each construction replaces the static strategyBase.
   public AdStrategyManager() {
      strategyBase = StrategyBaseFactory.get();
   }

   // The whole merged map, not just the new entries, is wrapped in the cache object and saved.
   public static void updateStrategyMap(Map<String, AdPositionConfig> placementMap) {
      Map<String, AdPositionConfig> strategies = unitStrategyMap;
      strategies.putAll(placementMap);
      StrategyCache cache = new StrategyCache();
      cache.setUnitAdStrategyMap(strategies);
      if (!DeviceInfoProvider2.getInstance().isSecondaryFlagSet()) {
         Prefs.saveObject(cache);
      }

   }

   // The second null check under the class lock stops two threads that both passed the first check
   // from each constructing an instance.
   public static AdStrategyManager getInstance() {
      if (instance == null) {
         synchronized(AdStrategyManager.class) {
            if (instance == null) {
               instance = new AdStrategyManager();
            }
         }
      }

      return instance;
   }

   // A null or empty result and a StrategyRequestError both leave the map unchanged.
   public static void loadLocal(String request) {
      try {
         Map<String, AdPositionConfig> map = strategyBase.fetchAdStrategyMap(MediationController.getConfig().getProviderName(), request);
         if (map != null && !map.isEmpty()) {
            updateStrategyMap(map);
         }
      } catch (StrategyRequestError e) {
      }

   }
   
   // A null or empty list does nothing. With a valid cache, its map is merged first and only ids
   // lacking a valid entry are requested; otherwise every id is requested.
   public void fetchStrategies(List<String> unitIds) {
      if (unitIds != null && unitIds.size() > 0) {
         ArrayList allStrategies = new ArrayList<>();
         StrategyCache cache = (StrategyCache) Prefs.getObject(StrategyCache.class);
         if (cache != null && cache.isValid()) {
            Map<String, AdPositionConfig> overridden = cache.getUnitAdStrategyMap();
            updateStrategyMap(overridden);

            for (String unitId : unitIds) {
               if (overridden.containsKey(unitId) && overridden.get(unitId) != null
                     && overridden.get(unitId).isValid()) {
                  continue;
               }

               allStrategies.add(unitId);
            }
         } else {
            allStrategies.addAll(unitIds);
         }

         if (allStrategies.size() > 0) {
            // Unit ids are requested in batches of up to 10, each followed by a separator.
            int estimatedRequests = (allStrategies.size() - 1) / 10 + 1;
            // With 23 ids, (23-1)/10+1 gives 3 batches holding ids 0–9, 10–19 and 20–22.
            StringBuffer[] unitIdBuffers = new StringBuffer[estimatedRequests];

            for (int batchIndex = 0; batchIndex < estimatedRequests; ++batchIndex) {
               unitIdBuffers[batchIndex] = new StringBuffer();

               for (int unitIndex = 0; unitIndex < 10; unitIndex++) {
                  StringBuffer buffer = unitIdBuffers[batchIndex];
                  int index = batchIndex * 10 + unitIndex;
                  buffer.append((String) allStrategies.get(index));
                  buffer = unitIdBuffers[batchIndex];

                  byte[] separatorBytes = {-5};
                  String separator = StringDecoder.INSTANCE.decode(separatorBytes, new byte[]{-41, -76});

                  buffer.append(separator);
                  // Stops the last batch once the list is used up, so it may hold fewer than ten
                  // ids; a separator still follows every id, including the last.
                  if (index + 1 >= allStrategies.size()) {
                     break;
                  }
               }

               // With the flag set, only the first batch is loaded through loadLocal and the
               // method returns, so no later batch is requested.
               if (DeviceInfoProvider2.getInstance().isSecondaryFlagSet()) {
                  loadLocal(unitIdBuffers[batchIndex].toString());
                  return;
               } else {
                  fetchUnit(unitIdBuffers[batchIndex].toString());
               }
            }
         }
      }

   }


   // A cached entry is delivered even when it is invalid, and a background refresh is then started
   // for it.
   public void loadStrategy(String appKey, final String unitId, final Responder deliveryCallback) {
      Map<String, AdPositionConfig> strategies = unitStrategyMap;
      if (strategies.containsKey(unitId) && strategies.get(unitId) != null) {
         AdPositionConfig unitStrategy = strategies.get(unitId);
         deliveryCallback.onResponse(strategies.get(unitId));

         if (!unitStrategy.isValid()) {
            this.scheduleFetch(unitId);
         }
      } else {
         ConfigRegistry loadingCallback = new ConfigRegistry() {
            @Override
            public void registerAll(Map<String, AdPositionConfig> map) {
               AdStrategyManager.mergeStrategies(map);
               // Entries are merged before the check, so a success without a usable entry for this
               // unit still updates other units; both callbacks then schedule a refresh.
               if (map.containsKey(unitId) && map.get(unitId) != null && !map.get(unitId).isEmpty()) {
                  deliveryCallback.onResponse(map.get(unitId));
               } else {
                  byte[] errorBytes = {-83, -38, -82, -34, -84};
                  String errorCode = StringDecoder.INSTANCE.decode(errorBytes, new byte[]{-100, -22});
                  deliveryCallback.onRequest(ErrorFactory.create(errorCode));
               }

               AdStrategyManager.this.scheduleFetch(unitId);
            }

            @Override
            public void setCallback(NamedValue2 error) {
               deliveryCallback.onRequest(error);
               AdStrategyManager.this.scheduleFetch(unitId);
            }
         };
         strategyBase.loadAdStrategy(appKey, unitId, loadingCallback);
      }

   }

   // fetchStrategies passes a whole separator-joined batch here, so duplicate loads are detected
   // by that exact string.
   public final void fetchUnit(final String unitId) {
      List<String> pending = pendingList;
      if (!pending.contains(unitId)) {
         pending.add(unitId);
         strategyBase.loadUnitAdStrategy(unitId, new ConfigRegistry() {
            @Override
            public void registerAll(Map<String, AdPositionConfig> map) {
               // Removing the string on both outcomes lets a later call retry it.
               AdStrategyManager.getPendingList().remove(unitId);
               AdStrategyManager.mergeStrategies(map);
            }

            @Override
            public void setCallback(NamedValue2 error) {
               AdStrategyManager.getPendingList().remove(unitId);
            }
         });
      }

   }

   public static List getPendingList() {
      return pendingList;
   }

   public static void mergeStrategies(Map strategies) {
      updateStrategyMap(strategies);
   }

   public void sendRequest(String name, String detailInfo, String unit, ArrayList<AdInfo2> adInfoList, AdStrategyCallback loader) {
      strategyBase.requestBidding(name, detailInfo, unit, adInfoList, loader);
   }

   public void loadInitSources(StrategyLoadCallback callback) {
      strategyBase.loadInitSources(callback);
   }

   // The refresh also covers every unit MediationController reports as cached, and fetchStrategies
   // then drops those that already have a valid entry.
   public void scheduleFetch(final String unitId) {
      ExecutorHolder.getExecutor().execute(new Runnable() {
         @Override
         public void run() {
            ArrayList<String> units = new ArrayList<>();
            if (MediationController.getCachedUnits() != null && !MediationController.getCachedUnits().isEmpty()) {
               units.addAll(MediationController.getCachedUnits());
            }

            if (!units.contains(unitId)) {
               units.add(unitId);
            }
            AdStrategyManager.this.fetchStrategies(units);
         }
      });
   }

}
