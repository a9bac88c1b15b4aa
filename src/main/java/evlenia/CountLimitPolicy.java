/*
 * Answers a fixed set of yes/no checks by comparing a counter from the StrategyManager singleton
 * with the matching limit from UsageLimits. A negative limit means no cap; otherwise a check
 * passes only while the count is below the limit. isReady treats a zero limit as one, so one ready
 * use is still allowed. isEncrypted, isVerified, isSupported and isAccessible read no counter and
 * return false.
 */
package evlenia;

/**
 * 策略实现：各项计数未达到上限时返回 true（上限为负数表示不限制）
 */
public class CountLimitPolicy implements SecurityPolicy {

    @Override
    public boolean isAllowed() {
        final int count = StrategyManager.getInstance().getAllowedCount();
        final int limit = UsageLimits.getAllowedLimit();
        // Example: a limit of 3 passes counts 0, 1 and 2 and fails from 3 on, a limit of -1 passes
        // any count, and a limit of 0 fails any count of zero or more.
        return limit < 0 || count < limit;
    }

    @Override
    public boolean isPermitted() {
        final int count = StrategyManager.getInstance().getPermittedCount();
        final int limit = UsageLimits.getPermittedLimit();
        return limit < 0 || count < limit;
    }

    @Override
    public boolean isCompressed() {
        final int count = StrategyManager.getInstance().getCompressedCount();
        final int limit = UsageLimits.getCompressedLimit();
        return limit < 0 || count < limit;
    }

    @Override
    public boolean isCacheable() {
        final int count = StrategyManager.getInstance().getCacheableCount();
        final int limit = UsageLimits.getCacheableLimit();
        return limit < 0 || count < limit;
    }

    @Override
    public boolean isEnabled() {
        final int count = StrategyManager.getInstance().getEnabledCount();
        final int limit = UsageLimits.getEnabledLimit();
        return limit < 0 || count < limit;
    }

    @Override
    public boolean isReady() {
        final int count=StrategyManager.getInstance().getReadyCount();
        final int limit=UsageLimits.getReadyLimit();
        // 上限为 0 时按 1 处理
        return limit<0|| count<(limit==0?1:limit);
    }

    @Override
    public boolean isEncrypted() {
        return false;
    }

    @Override
    public boolean isAvailable() {
        final int count=StrategyManager.getInstance().getAvailableCount();
        final int limit = UsageLimits.getAvailableLimit();
        return limit < 0 || count < limit;
    }

    @Override
    public boolean isVerified() {
        return false;
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public boolean isAccessible() {
        return false;
    }
}
