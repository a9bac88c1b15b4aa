/*
 * Loads one ad for an ad position by combining a server-side bidding round with a layered
 * waterfall of ad sources, and reports a single winner through Loader.Callback. load() fetches the
 * position's strategy, and onStrategyReady then starts bidding, the waterfall, or both, depending
 * on isBiddingFirst. Waterfall layers load from the highest index down to minLayer, then the
 * undertake list (layer -1); layer -2 means nothing is left. Each answered source goes through
 * updateBestAd and the tryShow methods, which compare eCPM against the bid result and against
 * still-pending loaders. Timeouts and layer changes are posted to a main-looper Handler, and
 * showCachedAd, showBidAd or finishWithError set finished so later callbacks that check it stop
 * early.
 */
package evlenia;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@SuppressLint("LongLogTag")
public class BiddingWaterfallLoader implements Loader {
    public static final String LOG_TAG = DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{});
    public RequestConfig request;
    public String adPositionId;
    /**
     * Written by the strategy response callback in load(); most methods read it without a null
     * check, so they need onStrategyReady to have run first.
     */
    public volatile AdPositionConfig strategy;
    /**
     * Start of the whole load; reportBidWin and trackCachedWin report it as the unit load time.
     */
    public long loadStartTime = 0;
    /**
     * The two groups of message constants share the values 0 to 3, so a name from either group
     * selects the same handler case: 0 runs finishLoading(true), 1 may start the waterfall, 2
     * jumps to the undertake layer, 3 advances a layer and 4 requests the bid ad.
     */
    public static final int MSG_LOAD_WATERFALL = 0;
    public static final int MSG_BIDDING_TIMEOUT = 1;
    public static final int MSG_BIDDING_FAILED = 2;
    public static final int MSG_NEXT_LAYER = 3;
    public static final int MSG_REQUEST_BIDDING = 4;
    public static final int MSG_FINISH_CHECK = 0;
    public static final int MSG_NEXT_LAYER_TIMEOUT = 3;
    public static final int MSG_BIDDING_DONE = 1;
    public static final int MSG_LOAD_UNDERTAKE = 2;
    public static final boolean DEBUG = false;
    /**
     * First entry of the bidding server's list; set only in the onSuccess callback of
     * requestBiddingResults and used by every eCPM comparison against the bid.
     */
    public volatile BiddingResult biddingResult;
    /**
     * Highest-eCPM waterfall or undertake ad loaded so far, kept by updateBestAd.
     */
    public volatile AdSourceBid bestAd;
    public Loader.Callback callback;
    /**
     * Status 1 is set once the bid price is known, and 3 only after the bid ad itself has loaded.
     */
    public volatile int biddingStatus = 0; //0 初始化,1 处理中，2 失败 3 成功
    public volatile boolean finished = false;
    /**
     * Together with requestCount, counts the current layer's answers: loadCurrentLayer sets
     * loadedCount to requestCount before issuing requests, so the layer is done when loadedCount
     * catches up again.
     */
    public volatile int loadedCount;
    public volatile int requestCount;
    /**
     * Lowest waterfall index loaded before dropping to the undertake layer; 0 unless
     * placeInWaterfall raises it.
     */
    public int minLayer;

    public static final int STATE_IDLE = 10;
    public static final int STATE_WATERFALL = 11;
    public static final int STATE_FINISHED = 12;


    /**
     * Stays IDLE until startWaterfall or placeInWaterfall begins, which lets the bidding callbacks
     * start the waterfall at most once.
     */
    public volatile int state = STATE_IDLE;
    /**
     * Zero until startWaterfall runs; the bidding success callback treats a nonzero value as proof
     * that the waterfall has begun.
     */
    public long startTime;
    /**
     * Waterfall index being loaded; -1 is the undertake list and -2 means no layer remains.
     */
    public volatile int layer;
    /**
     * Layer the bid falls into in bidding-first mode; -2 means not known yet. loadCurrentLayer
     * requests the bid ad when the waterfall reaches this layer.
     */
    public int bestLayer = -2;


    /**
     * Keyed by a fresh IdGenerator id per request and emptied of that key when the loader calls
     * onLoadStart. Being static, it is shared by every instance, so the isEmpty checks and eCPM
     * scans in tryShowAd and tryShowBidResult also see loaders of other positions.
     */
    public static final Map<String, AdSourceLoader> pendingRequests = new ConcurrentHashMap<>();

    /**
     * Runs on the main looper, so the deadlines and layer changes posted here are handled one at a
     * time on the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // Overall deadline: 15 s before the strategy arrives, then the strategy's
                // waterfall timeout.
                case 0:
                    if (finished) {
                        return;
                    }
                    finishLoading(true);
                    break;
                // Bidding timeout: in bidding-first mode the waterfall waits for the bid, so it
                // starts here if the bid never answered.
                case 1:
                    if (strategy.isBiddingFirst() && state == STATE_IDLE) {
                        startWaterfall();
                    }
                    break;
                // Abandons the remaining waterfall layers and goes straight to the undertake list.
                case 2:
                    handler.removeMessages(MSG_NEXT_LAYER_TIMEOUT);
                    layer = -1;
                    loadCurrentLayer();
                    break;
                // Parallel timeout of one layer: moves on even if some of its sources have not
                // answered.
                case 3:
                    if (finished) {
                        return;
                    }
                    advanceLayer();
                    break;
                case 4:
                    requestBidding();
                    break;

            }
        }
    };

    public BiddingWaterfallLoader(String adPositionId, RequestConfig request) {
        this.request = request;
        this.adPositionId = adPositionId;
        loadStartTime = System.currentTimeMillis();
    }

    /**
     * 尝试显示广告
     */
    public final boolean tryShowResult() {
        // Called once the bid ad has loaded. Returns true when loading is already over or a winner
        // was shown, and false when a pending loader may still beat the candidate.
        if (finished) {
            return true;
        }
        if (bestAd == null) {
            return tryShowBidResult(biddingResult);
        } else {
            // Ties go to the bid; the losing waterfall ad is kept in AdCachePool for a later
            // request.
            if (bestAd.getEcpm() <= biddingResult.getEcpm()) {
                AdCachePool.getInstance().put(bestAd.getPid(), bestAd.getCacheAdInfo());
                return tryShowBidResult(biddingResult);
            } else {
                // A higher waterfall ad makes the bid a loss, so status 2 keeps later comparisons
                // from using the bid again.
                biddingStatus = 2;
                return tryShowAd(bestAd);
            }
        }
    }


    public final void finishWithError(NamedValue2 error) {
        // Message 0 has the same value as MSG_FINISH_CHECK, so both the overall deadline and the
        // layer timeout are cancelled before the error is sent.
        handler.removeMessages(BiddingWaterfallLoader.MSG_LOAD_WATERFALL);
        handler.removeMessages(BiddingWaterfallLoader.MSG_NEXT_LAYER_TIMEOUT);
        finished = true;
        trackLoadError(error);
        callback.onError(error);
    }

    /**
     * Keeps whichever ad has the higher eCPM, and on a tie the existing best stays. The loser is
     * stored in AdCachePool under its pid; for example, a best ad at 5 and a cur ad at 8 make cur
     * the best and cache the ad at 5.
     */
    public final void updateBestAd(AdSourceBid cur) {
        if (bestAd == null) {
            bestAd = cur;
        } else {
            if (cur.getEcpm() > bestAd.getEcpm()) {
                AdCachePool.getInstance().put(bestAd.getPid(), bestAd.getCacheAdInfo());
                bestAd = cur;
            } else {
                AdCachePool.getInstance().put(cur.getPid(), cur.getCacheAdInfo());
            }
        }
    }

    /**
     * Steps to the next lower layer, then to undertake (-1), then to -2. For three layers and
     * minLayer 0 the sequence is 2, 1, 0, -1, -2. Each step first cancels the previous layer's
     * timeout.
     */
    public final void advanceLayer() {
        handler.removeMessages(BiddingWaterfallLoader.MSG_NEXT_LAYER_TIMEOUT);
        if (layer <= -1) {
            layer = -2;
            // At -2 the load only finishes here when no loader is in flight; otherwise a later
            // advanceLayer call or the overall deadline ends it.
            if (pendingRequests.isEmpty()) {
                finishLoading(false);
            }
        } else {
            if (layer - 1 >= minLayer) {
                layer -= 1;
                loadCurrentLayer();
            } else {
                layer = -1;
                loadCurrentLayer();
            }
        }
    }

    /**
     * Marks the bid ad's adapter with the bid result, the load start time and a result code, then
     * sends its end event.
     */
    public final void reportBidWin(BiddingResult pretenderBidResult) {
        AdAdapterBase adapter = pretenderBidResult.getCacheAdInfo().getBaseAdAdapter();
        adapter.setBiddingResult(pretenderBidResult);
        adapter.setUnitLoadTime(loadStartTime);
        adapter.setResultCode(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
        AdEventReporter.getInstance().reportEnd(pretenderBidResult.getCacheAdInfo().getBaseAdAdapter().getTrackerInfo());
    }

    /**
     * 广告策略获取 完成
     */
    public final void onStrategyReady() {
        // With no bidding sources the bid counts as failed at once, and only the waterfall runs.
        if (strategy.getBiddingInfoList() == null || strategy.getBiddingInfoList().isEmpty()) {
            biddingStatus = 2;
            startWaterfall();
        } else {
            // scheduleBidding blocks for up to 500 ms while collecting tokens, so a parallel
            // waterfall starts only after that. In bidding-first mode a bidding callback or the
            // bidding timeout starts the waterfall instead.
            scheduleBidding();
            if (!strategy.isBiddingFirst()) {
                startWaterfall();
            }
        }
    }

    /**
     * Same end-event marking as reportBidWin, for a winner taken from the waterfall or undertake
     * list.
     */
    public final void trackCachedWin(AdSourceBid adSourceBid) {
        AdAdapterBase adapter = adSourceBid.getCacheAdInfo().getBaseAdAdapter();
        adapter.setResultCode(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}));
        adapter.setUnitLoadTime(loadStartTime);
        AdEventReporter.getInstance().reportEnd(adSourceBid.getCacheAdInfo().getBaseAdAdapter().getTrackerInfo());
    }

    /**
     * Issues one request per source of the current layer that could still beat the best known
     * price. Sources found in AdCachePool are used directly and are not counted in requestCount.
     */
    public final void loadCurrentLayer() {
        if (finished) {
            return;
        }
        // A winner that is already good enough ends loading before any new request goes out.
        if (tryShowBest()) {
            state = STATE_FINISHED;
            layer = -2;
            return;
        }
        //判断是否是最优层级，如果是
        if (strategy.isBiddingFirst() && bestLayer == layer && bestLayer != -2) {
            requestBidding();
        }
        // Resets the answer counter for this layer. For example, with requestCount 4 and two new
        // requests, requestCount becomes 6 and the layer ends after two answers.
        loadedCount = requestCount;

        List<AdSourceBid> adSourceBids;
        // Undertake sources keep this decoded default priority, while waterfall layers use their
        // configured one.
        String priority = DecoderHolder.INSTANCE.decode(new byte[]{-62, -111}, new byte[]{});
        if (layer == -1) {
            // Entering the undertake list marks the waterfall finished.
            state = STATE_FINISHED;
            adSourceBids = strategy.getUndertake();
        } else {
            adSourceBids = strategy.getWaterfall().get(layer).getcData();
            priority = "" + strategy.getWaterfall().get(layer).getPriority();
        }
        // An empty layer is skipped at once, which can recurse through several empty layers in a
        // row.
        if (adSourceBids == null || adSourceBids.isEmpty()) {
            advanceLayer();
            return;
        }

        // If the layer's sources do not all answer within the parallel timeout, handler case 3
        // advances anyway. When every source is skipped or served from cache, requestCount does
        // not grow and no answer arrives, so this timeout is what moves the load on.
        handler.sendEmptyMessageDelayed(MSG_NEXT_LAYER_TIMEOUT, strategy.getParallelTimeOut());
        for (AdSourceBid adSourceBid : adSourceBids) {

            // Sources priced at or below the current best ad, or below a loaded bid, cannot win
            // and are skipped.
            if (bestAd != null && bestAd.getEcpm() >= adSourceBid.getEcpm()) {
                continue;
            }

            if (biddingStatus == 3 && biddingResult.getEcpm() >= adSourceBid.getEcpm()) {//竞价所得最高
                continue;
            }
            adSourceBid.setPriority(priority);
            adSourceBid.setLayer(layer);
            adSourceBid.setAdRequestType(
                    layer == -1 ? AdEventReport.AdRequestType.AD_REQUEST_TYPE_UNDERTAKE.value : AdEventReport.AdRequestType.AD_REQUEST_TYPE_WATERFALL.value);
            AdCacheEntry cachedInfo = AdCachePool.getInstance().get(adSourceBid.getPid());
            // A cached ad for this pid replaces the network request and is compared at once.
            if (cachedInfo != null) {
                cachedInfo.getBaseAdAdapter().setRequestId(request.requestId);
                adSourceBid.setCacheAdInfo(cachedInfo);
                trackCacheHit(adSourceBid, true);
                tryShowCachedCandidate(adSourceBid);
                continue;
            }
            requestCount++;

            // Both callbacks report the source as answered through onCandidateReady, whether it
            // loaded or failed.
            AdSourceLoader loader = new AdSourceLoader(adSourceBid) {
                @Override
                public void showPlacement(AdSourceBid bid) {
                    trackCacheHit(bid, false);
                    tryShowCachedCandidate(bid);
                    onCandidateReady(bid);
                }

                @Override
                public void deliverAd(AdAdapterBase adapter, NamedValue2 error) {
                    trackCandidateError(adSourceBid, adapter, error);
                    onCandidateReady(adSourceBid);
                }

                // Removes the entry, so this source no longer holds back tryShowAd or
                // tryShowBidResult.
                @Override
                public void onLoadStart(String key) {
                    pendingRequests.remove(key);
                }
            };
            String randomKey = IdGenerator.newId();
            pendingRequests.put(randomKey, loader);
            // Loading runs on the shared executor, not on the calling thread.
            ExecutorHolder.getExecutor().execute(new Runnable() {
                @Override
                public void run() {
                    loader.reloadForTag(randomKey, request);
                }
            });
        }
    }

    /**
     * Shows the bid when its ad has loaded; otherwise it offers the current best waterfall ad
     * without merging it into bestAd again.
     */
    public final boolean tryShowBest() {
        if (biddingStatus == 3) {
            if (tryShowResult()) {
                return true;
            }
        } else {
            if (bestAd != null) {
                if (tryShowCandidate(bestAd, true)) {
                    return true;
                }
            }
        }
        return false;
    }

    public final void scheduleBidding() {
        // The timeout is posted before collecting, because collectBiddingResults blocks for up to
        // 500 ms.
        handler.sendEmptyMessageDelayed(MSG_BIDDING_TIMEOUT, strategy.getBiddingTimeOut());
        requestBiddingResults();
    }

    public final boolean tryShowAd(AdSourceBid adSourceBid) {
        // An ad from a layer loaded earlier than the current one (higher index) is shown at once.
        // Otherwise it waits while any pending loader has a higher placement or request eCPM; for
        // example, a best ad at 10 with a pending source priced 12 returns false.
        if (adSourceBid.getLayer() > layer) {
            showCachedAd(adSourceBid);
            return true;
        }

        if (pendingRequests.isEmpty()) {
            showCachedAd(adSourceBid);
            return true;
        } else {
            for (Map.Entry<String, AdSourceLoader> ent : pendingRequests.entrySet()) {
                AdSourceLoader loader = ent.getValue();
                if (loader.getPlacementConfig() != null) {
                    if (loader.getPlacementConfig().getEcpm() > adSourceBid.getEcpm()) {
                        return false;
                    }
                }
                if (loader.getRequestConfig() != null) {
                    if (loader.getRequestConfig().getEcpm() > adSourceBid.getEcpm()) {
                        return false;
                    }
                }

            }
            showCachedAd(adSourceBid);
            return true;
        }
    }

    /**
     * Asks each registered bidder for a token and waits until all answer or 500 ms pass. A source
     * whose bidder is not registered still counts in the latch, so the full 500 ms then elapse.
     * Returns whatever arrived in time.
     */
    public final ArrayList<AdInfo2> collectBiddingResults() {
        ArrayList<AdInfo2> results = new ArrayList<>();
        final CountDownLatch latch = new CountDownLatch(strategy.getBiddingInfoList().size());
        for (AdSlotInfo biddingInfo : strategy.getBiddingInfoList()) {
            Bidder bidder = AdapterRegistry.get(biddingInfo.getSourceTag());
            if (bidder != null) {
                bidder.executeAsync(new Bidder.Callback2() {
                    @Override
                    public void onResult(String result) {
                        results.add(new AdInfo2(biddingInfo.getId(), biddingInfo.getSourceId(), result));
                        latch.countDown();
                    }
                });
            }
        }
        try {
            latch.await(500, TimeUnit.MILLISECONDS);//阻塞 等待所有结果,超时返回
        } catch (InterruptedException e) {
            // An interrupt ends the wait early, and the results gathered so far are returned.
            e.printStackTrace();
        }
        return results;
    }

    /**
     * 尝试显示广告
     */
    public final boolean tryShowBidResult(BiddingResult biddingResult) {
        // Same rule as tryShowAd, but only the pending loaders' placement eCPM is compared.
        if (biddingResult.getLayer() > layer) {
            showBidAd(biddingResult);
            return true;
        }

        if (pendingRequests.isEmpty()) {
            showBidAd(biddingResult);
            return true;
        } else {
            for (Map.Entry<String, AdSourceLoader> ent : pendingRequests.entrySet()) {
                AdSourceLoader loader = ent.getValue();
                if (loader.getPlacementConfig() != null) {
                    if (loader.getPlacementConfig().getEcpm() > biddingResult.getEcpm()) {
                        return false;
                    }
                }
            }
            showBidAd(biddingResult);
            return true;
        }
    }

    /**
     * Final decision when a deadline passes (afterTimeout true) or the last layer ends. With a
     * loaded bid the higher eCPM wins and ties go to the bid. With status 1 the code waits unless
     * a deadline passed. In all other cases the best waterfall ad is shown. With nothing loaded an
     * error is sent, or nothing happens yet if bidding is still open and no deadline passed.
     */
    public final void finishLoading(boolean afterTimeout) {//处理相关参数
        if (bestAd != null) {
            if (biddingStatus == 3) {
                if (bestAd.getEcpm() > biddingResult.getEcpm()) {
                    showCachedAd(bestAd);
                } else {
                    showBidAd(biddingResult);
                }
            } else if (biddingStatus == 1) {
                if (afterTimeout) {
                    showCachedAd(bestAd);
                }
            } else {
                showCachedAd(bestAd);
            }
        } else {
            if (biddingStatus == 3) {
                showBidAd(biddingResult);
            } else if (biddingStatus == 1) {
                if (afterTimeout) {
                    finishWithError(ErrorFactory.create(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})));
                }
            } else if (biddingStatus == 2) {
                if (afterTimeout) {
                    finishWithError(ErrorFactory.create(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{-100, 5})));
                } else {
                    finishWithError(ErrorFactory.create(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{-101, -12})));
                }
            } else {
                if (afterTimeout) {
                    finishWithError(ErrorFactory.create(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{})));
                }
            }
        }
    }

    @Override
    public void load() {
        // Fallback deadline in case the strategy never answers.
        handler.sendEmptyMessageDelayed(MSG_FINISH_CHECK, 15000);
        AdStrategyManager.getInstance().loadStrategy(request.requestId, adPositionId, new Responder() {
            @Override
            public void onResponse(AdPositionConfig response) {
                strategy = response;
                // Replaces the fallback with the strategy's own waterfall timeout.
                handler.removeMessages(MSG_FINISH_CHECK);
                handler.sendEmptyMessageDelayed(MSG_FINISH_CHECK, strategy.getWaterFallTimeOut());
                onStrategyReady();
            }

            @Override
            public void onRequest(NamedValue2 adError) {//完成
                // Strategy loading failed, so trackLoadError runs while strategy is still null.
                finishWithError(adError);
            }
        });
    }

    public final void onCandidateReady(AdSourceBid curBid) {
        // Only answers from the current layer or the undertake list are counted. A late answer
        // from an earlier layer has already updated bestAd through tryShowCachedCandidate, but it
        // does not complete the current layer.
        if (finished) {
            return;
        }
        if (curBid.getLayer() == layer || curBid.getLayer() == -1) {
            loadedCount++;
        }
        if (loadedCount >= requestCount) {
            advanceLayer();
        } else {
            tryShowBest();
        }
    }

    /**
     * 加载结束
     */
    public final void showCachedAd(AdSourceBid adSourceBid) {
        // Ends loading with a waterfall or undertake ad. The pending deadlines and any queued bid
        // request are cancelled before finished is set and the callback fires.
        handler.removeMessages(BiddingWaterfallLoader.MSG_FINISH_CHECK);
        handler.removeMessages(BiddingWaterfallLoader.MSG_NEXT_LAYER_TIMEOUT);
        handler.removeMessages(BiddingWaterfallLoader.MSG_REQUEST_BIDDING);
        finished = true;
        trackCachedWin(adSourceBid);
        callback.onSuccess(adSourceBid.getCacheAdInfo());
    }

    /**
     * 显示结果
     */
    public final void showBidAd(BiddingResult biddingResult) {
        // Ends loading with the bid ad, cancelling the overall and layer timeouts first.
        handler.removeMessages(BiddingWaterfallLoader.MSG_FINISH_CHECK);
        handler.removeMessages(BiddingWaterfallLoader.MSG_NEXT_LAYER_TIMEOUT);
        finished = true;
        reportBidWin(biddingResult);
        callback.onSuccess(biddingResult.getCacheAdInfo());
    }

    /**
     * 开始瀑布流加载
     */
    public final void startWaterfall() {
        // Runs at most once, though onStrategyReady and both bidding callbacks may call it.
        if (finished || state != STATE_IDLE) {
            return;
        }
        // A nonzero startTime tells the bidding success callback that the waterfall has begun.
        startTime = System.currentTimeMillis();
        if (strategy.getWaterfall() == null || strategy.getWaterfall().isEmpty()) {
            if (strategy.getUndertake() == null || strategy.getUndertake().isEmpty()) {
                state = STATE_FINISHED;
                layer = -2;
                // With no sources at all, an error is sent only if bidding already failed;
                // otherwise the bid outcome or the overall deadline ends the load.
                if (biddingStatus == 2) {
                    finishWithError(ErrorFactory.create(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{-9, -7})));
                }
            } else {
                // With only an undertake list the load starts there, and loadCurrentLayer then
                // marks the state FINISHED.
                layer = -1;
                minLayer = 0;
                loadCurrentLayer();
            }
        } else {
            state = STATE_WATERFALL;
            // Loading starts from the highest index.
            layer = strategy.getWaterfall().size() - 1;
            minLayer = 0;
            loadCurrentLayer();
        }
    }

    public final void trackLoadError(NamedValue2 error) {
        // Strategy fields are added only when the strategy arrived, because this also runs when
        // loading the strategy failed.
        AdEventReport eventReport = new AdEventReport();
        eventReport.setRequestId(request.requestId);
        eventReport.setAdPositionId(adPositionId);
        eventReport.setErrorMessage(error.getLabel());
        if (strategy != null) {
            eventReport.setExperimentId(strategy.getExperimentId());
            eventReport.setAdTestId(strategy.getAdTestId());
            eventReport.setAdGroupId(strategy.getAdGroupId());
            eventReport.setAdGroup(strategy.getAdGroupId());
            eventReport.setAdGroupVersionCode(strategy.getAdGroupVersionCode());
        }
        AdEventReporter.getInstance().reportEnd(eventReport);
    }


    /**
     * Loads the actual ad behind the bid result. If the best waterfall ad already matches or beats
     * the bid price, the bid is treated as lost and that ad is offered instead.
     */
    public final void requestBidding() {
        if (bestAd != null && bestAd.getEcpm() >= biddingResult.getEcpm()) {
            biddingStatus = 2;
            if (bestAd != null) {
                tryShowAd(bestAd);
            }
            return;
        }
        AdSourceLoader loader = new AdSourceLoader(biddingResult) {
            @Override
            public void showPlacement(AdSourceBid cur) {
                // Status 3 means the bid ad is loaded and can now be compared and shown.
                biddingStatus = 3;
                biddingResult.setWinner(cur.getCacheAdInfo());
                trackBidShow(biddingResult, false);
                tryShowResult();
            }

            @Override
            public void deliverAd(AdAdapterBase adapter, NamedValue2 error) {
                // On failure the best waterfall ad is offered. With none and nothing pending,
                // loading ends only if the waterfall has already run out (layer -2).
                biddingStatus = 2;
                trackBiddingFailure(biddingResult, adapter, error);
                if (bestAd != null) {
                    tryShowAd(bestAd);
                } else if (pendingRequests.isEmpty()) {
                    if (layer == -2) {
                        finishLoading(false);
                    }
                }
            }

            @Override
            public void onLoadStart(String key) {
                pendingRequests.remove(key);
            }
        };
        final String randomKey = IdGenerator.newId();
        this.pendingRequests.put(randomKey, loader);
        ExecutorHolder.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // The bid result reaches the loader through the request's params map before
                // loading starts.
                request.params.put(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{}), biddingResult);
                loader.load(randomKey, request);
            }
        });
    }

    public final void trackBidShow(BiddingResult cacheShowBidResult, boolean fromCache) {
        // Tags the bid ad's adapter with its cache origin, strategy and request before reporting.
        // The success type records whether the ad arrived after loading had already finished.
        AdAdapterBase adapter = cacheShowBidResult.getCacheAdInfo().getBaseAdAdapter();
        adapter.setFrom_cache(fromCache ? AdEventReport.AdCacheType.CACHE_TYPE_CACHE.value : AdEventReport.AdCacheType.CACHE_TYPE_REAL.value);
        adapter.setStrategy(strategy);
        adapter.setRequestId(request.requestId);
        adapter.setBiddingResult(cacheShowBidResult);
        adapter.setResultCode(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{-34, 63}));
        adapter.setAdSuccessType(finished ? AdEventReport.AdSuccessType.AD_SUC_TYPE_OUT_TIME.value : AdEventReport.AdSuccessType.AD_SUC_TYPE_AT_TIME.value);
        AdEventReporter.getInstance().reportNavigate(ToggleHelper.patchIfEnabled(adapter.getTrackerInfo()));
    }

    /**
     * 具体插入某层
     */
    public final void placeInWaterfall() {
        // Places the bid price among the layers by maxECPM. For example, with maxECPM 10, 20 and
        // 30 for indexes 0 to 2 and a bid of 15, index 0 is the first from the top whose max is
        // below the bid. minLayer becomes 1, so layers 2 and 1 load before undertake.
        if (strategy.getWaterfall() != null && !strategy.getWaterfall().isEmpty()) {
            if (biddingResult.getEcpm() <= strategy.getWaterfall().get(strategy.getWaterfall().size() - 1).getMaxECPM()) {
                // Only an idle loader is repositioned, and if no layer's max is below the bid
                // nothing is started here.
                if (state == STATE_IDLE) {
                    for (int i = strategy.getWaterfall().size() - 1; i >= 0; i--) {
                        if (biddingResult.getEcpm() > strategy.getWaterfall().get(i).getMaxECPM()) {
                            state = STATE_WATERFALL;
                            layer = strategy.getWaterfall().size() - 1;
                            minLayer = i + 1;
                            loadCurrentLayer();
                            return;
                        }
                    }
                }
            } else {
                // A bid above the last layer's maxECPM skips the waterfall and loads only the
                // undertake list.
                layer = -1;
                minLayer = 0;
                loadCurrentLayer();
            }
        } else {
            layer = -1;
            minLayer = 0;
            loadCurrentLayer();
        }
    }


    public final void requestBiddingResults() {
        ArrayList<AdInfo2> results = collectBiddingResults();
        // With no tokens, bidding fails at once and a bidding-first waterfall starts without
        // waiting.
        if (results == null || results.isEmpty()) {
            biddingStatus = 2;
            handler.removeMessages(MSG_BIDDING_TIMEOUT);
            if (strategy.isBiddingFirst() && state == STATE_IDLE) {
                startWaterfall();
            }
            return;
        }
        AdStrategyManager.getInstance().sendRequest(request.requestId, adPositionId, strategy.getAdGroupId(), results, new AdStrategyCallback() {
            @Override
            public void onError(NamedValue2 error) {
                // A failed bidding request frees the waiting waterfall and lets the best waterfall
                // ad compete alone.
                handler.removeMessages(MSG_BIDDING_TIMEOUT);
                biddingStatus = 2;
                if (strategy.isBiddingFirst() && state == STATE_IDLE) {
                    startWaterfall();
                }
                if (bestAd != null) {
                    tryShowAd(bestAd);
                }
            }

            @Override
            public void onSuccess(List<BiddingResult> pretenderBidResults) {
                handler.removeMessages(MSG_BIDDING_TIMEOUT);
                // Only the first result is used; status 1 then means the price is known but its ad
                // is not loaded.
                biddingResult = pretenderBidResults.get(0);
                biddingStatus = 1;
                if (finished) {
                    return;
                }
                if (bestAd != null && bestAd.getEcpm() >= biddingResult.getEcpm()) {
                    tryShowAd(bestAd);
                } else {
                    if (strategy.getWaterfall() != null) {
                        // Finds the highest index whose minECPM the bid reaches; for example,
                        // minECPM 5, 15 and 25 with a bid of 18 gives index 1. A bid below every
                        // minimum leaves the index unset.
                        for (int i = strategy.getWaterfall().size() - 1; i >= 0; i--) {
                            if (biddingResult.getEcpm() >= strategy.getWaterfall().get(i).getMinECPM()) {//判断竞价所处层级
                                biddingResult.setLayerIndex(i);
                                break;
                            }
                        }
                    }

                    // In bidding-first mode the bid ad loads now only if there is no waterfall or
                    // the waterfall has already reached that layer. Otherwise loadCurrentLayer
                    // requests it on arriving at bestLayer.
                    if (strategy.isBiddingFirst()) {
                        bestLayer = biddingResult.getLayer();
                        if (strategy.getWaterfall() == null) {//没有瀑布流
                            requestBidding();
                        } else {//有瀑布流
                            if (startTime != 0 && layer <= bestLayer) {//瀑布流走到此层级之下
                                requestBidding();
                            }
                        }
                    } else {//非竞价优先
                        requestBidding();
                    }
                }
                // Starting here, after bestLayer is set, lets loadCurrentLayer recognise the bid's
                // layer when it gets there.
                if (strategy.isBiddingFirst() && state == STATE_IDLE) {
                    startWaterfall();
                }
            }
        });
    }

    public final void trackBiddingFailure(BiddingResult pretenderBidResult, AdAdapterBase adapter, NamedValue2 error) {
        // Uses the adapter's tracker when the bid ad got far enough to have one; otherwise it
        // builds a report from the strategy and bid price. The result code falls back to the error
        // label when the value is empty.
        if (adapter != null) {
            adapter.setStrategy(strategy);
            adapter.setRequestId(request.requestId);
            adapter.setBiddingResult(pretenderBidResult);
            adapter.setResultCode(TextUtils.isEmpty(error.getValue()) ? error.getLabel() : error.getValue());
            AdEventReporter.getInstance().reportNavigate(ToggleHelper.patchIfEnabled(adapter.getTrackerInfo()));
        } else {
            AdEventReport eventReport = new AdEventReport();
            eventReport.setAdPositionId(strategy.getAdPositionId());
            eventReport.setExperimentId(strategy.getExperimentId());
            eventReport.setAdTestId(strategy.getAdTestId());
            eventReport.setAdGroupId(strategy.getAdGroupId());
            eventReport.setAdGroup(strategy.getAdGroupId());
            eventReport.setAdGroupVersionCode(strategy.getAdGroupVersionCode());
            eventReport.setRequestId(request.requestId);
            eventReport.setEcpm(pretenderBidResult.getEcpm());
            eventReport.setCur(pretenderBidResult.getCur());
            eventReport.setAdRequestType(AdEventReport.AdRequestType.AD_REQUEST_TYPE_BIDDING.value);
            eventReport.setErrorMessage(error.getValue());
            AdEventReporter.getInstance().reportNavigate(ToggleHelper.patchIfEnabled(eventReport));
        }
    }

    public final void trackCacheHit(AdSourceBid bid, boolean fromCache) {
        // Reports a loaded source. fromCache tells an AdCachePool hit apart from a fresh load, and
        // the success type notes a load that arrived after finished was set.
        AdAdapterBase adapter;
        adapter = bid.getCacheAdInfo().getBaseAdAdapter();
        adapter.setFrom_cache(fromCache ? AdEventReport.AdCacheType.CACHE_TYPE_CACHE.value : AdEventReport.AdCacheType.CACHE_TYPE_REAL.value);
        adapter.setStrategy(strategy);
        adapter.setRequestId(request.requestId);
        adapter.setAdOrder(bid);
        adapter.setResultCode(DecoderHolder.INSTANCE.decode(new byte[]{}, new byte[]{-62, 51}));
        adapter.setAdSuccessType(finished ? AdEventReport.AdSuccessType.AD_SUC_TYPE_OUT_TIME.value : AdEventReport.AdSuccessType.AD_SUC_TYPE_AT_TIME.value);
        AdEventReporter.getInstance().reportNavigate(ToggleHelper.patchIfEnabled(adapter.getTrackerInfo()));
    }

    public final void trackCandidateError(AdSourceBid adSourceBid, AdAdapterBase adapter, NamedValue2 error) {
        // Same two paths as trackBiddingFailure, for a waterfall or undertake source, adding its
        // priority and request type when no adapter exists.
        if (adapter != null) {
            adapter.setStrategy(strategy);
            adapter.setRequestId(request.requestId);
            adapter.setAdOrder(adSourceBid);
            adapter.setResultCode(error.getValue());
            AdEventReporter.getInstance().reportNavigate(ToggleHelper.patchIfEnabled(adapter.getTrackerInfo()));
        } else {
            AdEventReport eventReport = new AdEventReport();
            eventReport.setAdPositionId(strategy.getAdPositionId());
            eventReport.setExperimentId(strategy.getExperimentId());
            eventReport.setAdTestId(strategy.getAdTestId());
            eventReport.setAdGroupId(strategy.getAdGroupId());
            eventReport.setAdGroup(strategy.getAdGroupId());
            eventReport.setAdGroupVersionCode(strategy.getAdGroupVersionCode());
            eventReport.setRequestId(request.requestId);
            eventReport.setPriority(adSourceBid.getPriority());
            eventReport.setEcpm(adSourceBid.getEcpm());
            eventReport.setCur(adSourceBid.getCur());
            eventReport.setAdRequestType(adSourceBid.getAdRequestType());
            eventReport.setErrorMessage(error.getValue());
            AdEventReporter.getInstance().reportNavigate(ToggleHelper.patchIfEnabled(eventReport));
        }
    }

    public final boolean tryShowCandidate(AdSourceBid cur, boolean fromCache) {
        // Offers a candidate against the bid. Once loading is over, the candidate goes into
        // AdCachePool and true is returned so callers stop. Callers pass fromCache true when cur
        // is bestAd itself, so it is not merged again.
        if (finished) {
            AdCachePool.getInstance().put(cur.getPid(), cur.getCacheAdInfo());
            return true;
        }
        // In bidding-first mode the bid is not compared here; it competes through tryShowResult
        // once its ad has loaded.
        if (strategy.isBiddingFirst()) {
            if (!fromCache) {
                updateBestAd(cur);
            }
            return tryShowAd(bestAd);
        }
        //非竞价优先
        if (!fromCache) {
            updateBestAd(cur);
        }

        // Status 0 means bidding has not answered, so nothing is shown yet; status 1 or 3 falls
        // through to the price comparison.
        if (biddingStatus == 3 || biddingStatus == 1) {

        } else if (biddingStatus == 2) {//已失败
            return tryShowAd(bestAd);
        } else {
            return false;
        }

        if (bestAd.getEcpm() > biddingResult.getEcpm()) {
            return tryShowAd(bestAd);
        } else {
            // When the bid is only priced (status 1) and higher, the waterfall ad waits for the
            // bid ad to load.
            if (biddingStatus == 3) {
                AdCachePool.getInstance().put(bestAd.getPid(), bestAd.getCacheAdInfo());
                return tryShowBidResult(biddingResult);
            }
        }
        return false;
    }

    public final boolean tryShowCachedCandidate(AdSourceBid bid) {
        // Used for both fresh and cached sources, so either kind updates bestAd.
        return tryShowCandidate(bid, false);
    }


    @Override
    public void setCallback(Loader.Callback callback) {
        // Must be set before load(), since every ending path calls it without a null check.
        this.callback = callback;
    }

}
