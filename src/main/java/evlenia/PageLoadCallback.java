/*
 * Collects one result per onError call into a shared PageLoader2 and hands the batch on once three
 * have arrived. onError turns a BucketGroup's nested Download groups into TreeNode trees, choosing
 * by result.key (133, 135, or 134 with a retry-count filter). It sums their sizes into an
 * AdResult, appends that to loader.results and tells the listener. The call that brings the count
 * to three posts all results to the loader's handler. onLoad only forwards its arguments to the
 * listener's onEvent.
 */
package evlenia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Every onError call, with or without a result, adds one AdResult to the loader and counts toward
 * the three it waits for before delivery.
 */
public final class PageLoadCallback extends LoadCallback3 {
    /**
     * May be null: item and event callbacks are then skipped, but the third onError call throws.
     */
    @Nullable
    public final AdListener2 listener;
    /**
     * Owns the counter, results list, stop flag and handler this callback reads and writes; all
     * three calls must reach the same loader for delivery to happen.
     */
    @NonNull
    public final PageLoader2 loader;

    public PageLoadCallback(AdListener2 listener, PageLoader2 loader) {
        super();
        this.listener = listener;
        this.loader = loader;
    }

    @Override
    public void onError(@NonNull ScanCategory category, @NonNull AdSize adSize, @Nullable BucketGroup result, @Nullable Bundle p1) {
        // Counted first, so the check at the end includes this call; a null or unmatched result
        // still counts.
        this.loader.pendingCount.incrementAndGet();
        AdResult albumItem = new AdResult();
        // Fixed id 101, which also picks the title text below.
        albumItem.setId(101);

        // Null when result is null; every branch then adds nothing, leaving an empty AdResult of
        // size 0.
        Iterable groups = result == null ? null : result.listeners;

        // Running total of the node sizes added to treeNodes; it becomes the AdResult's total
        // size.
        long downloadItem = 0L;
        ArrayList<TreeNode> treeNodes = new ArrayList<TreeNode>();
        boolean matches = false;

        // Key 133 makes every item of every group a node, with the item's sub-items as its
        // children.
        if (result != null && result.key == 133) {
            matches = true;
        }

        if (matches) {
            if (groups != null) {

                Iterator groupIterator = groups.iterator();

                while(true) {
                    if (!groupIterator.hasNext()) {
                        break;
                    }

                    Download group = (Download)groupIterator.next();
                    if (group.subItems != null) {
                        Iterator itemIterator = group.subItems.iterator();

                        while(true) {
                            if (!itemIterator.hasNext()) {
                                break;
                            }

                            Download item = (Download)itemIterator.next();
                            TreeNode.NodeFactory factory = TreeNode.FACTORY;
                            // A null node from the factory drops the item together with its
                            // children and its size.
                            TreeNode entry = factory.buildNode(item, null);
                            if (entry != null) {
                                // Children start as a fresh list so the child loop can append; a
                                // null child node is skipped.
                                entry.setChildren(new ArrayList<TreeNode>());
                                if (item.subItems != null) {
                                    Iterator childIterator = item.subItems.iterator();

                                    while(true) {
                                        if (!childIterator.hasNext()) {
                                            break;
                                        }

                                        Download child = (Download)childIterator.next();
                                        factory = TreeNode.FACTORY;
                                        TreeNode childNode = factory.buildNode(child, null);
                                        if (childNode != null) {
                                            ArrayList<TreeNode> children = entry.getChildren();

                                            if (children != null) {
                                                children.add(childNode);
                                            }
                                        }
                                    }
                                }

                                // Example: items whose nodes report 100 and 250 bytes leave
                                // downloadItem at 350.
                                downloadItem += entry.getTotalSize();
                                treeNodes.add(entry);
                            }
                        }
                    }
                }
            }
        }

        // Reset, then tested for 135; the 134 test sits in this test's else, so at most one of 135
        // and 134 runs, and key 133 matches neither.
        matches = false;

        if (result != null && result.key == 135) {
            matches = true;
        }

        if (matches) {
            if (groups != null) {
                Iterator groupIterator = groups.iterator();

                while(true) {
                    if (!groupIterator.hasNext()) {
                        break;
                    }

                    Download group = (Download)groupIterator.next();
                    if (group.subItems != null) {
                        Iterator itemIterator = group.subItems.iterator();

                        while(true) {
                            if (!itemIterator.hasNext()) {
                                break;
                            }

                            Download item = (Download)itemIterator.next();
                            TreeNode.NodeFactory factory = TreeNode.FACTORY;
                            TreeNode cacheGroup = factory.buildNode(item, null);
                            if (cacheGroup != null) {
                                cacheGroup.setChildren(new ArrayList<TreeNode>());
                                if (item.subItems != null) {
                                    Iterator childIterator = item.subItems.iterator();

                                    while(true) {
                                        if (!childIterator.hasNext()) {
                                            break;
                                        }

                                        Download child = (Download)childIterator.next();
                                        factory = TreeNode.FACTORY;
                                        TreeNode childNode = factory.buildNode(child, null);
                                        if (childNode != null) {
                                            ArrayList<TreeNode> children = cacheGroup.getChildren();

                                            if (children != null) {
                                                children.add(childNode);
                                            }
                                        }
                                    }
                                }

                                downloadItem += cacheGroup.getTotalSize();
                                treeNodes.add(cacheGroup);
                            }
                        }
                    }
                }
            }
        } else {
            matches = false;

            if (result != null && result.key == 134) {
                matches = true;
            }

            if (matches) {
                if (groups != null) {
                    Iterator groupIterator = groups.iterator();

                    while(true) {
                        if (!groupIterator.hasNext()) {
                            break;
                        }

                        Download group = (Download)groupIterator.next();
                        // Key 134 takes only groups whose retryCount is 34; other groups, and
                        // matching ones without sub-items, add nothing.
                        byte targetRetryCount = 34;

                        if (group.retryCount == targetRetryCount) {
                            if (group.subItems == null) {
                                continue;
                            }

                            Iterator itemIterator = group.subItems.iterator();

                            while(true) {
                                if (!itemIterator.hasNext()) {
                                    break;
                                }

                                Download item = (Download)itemIterator.next();
                                TreeNode.NodeFactory factory = TreeNode.FACTORY;
                                TreeNode node = factory.buildNode(item, null);
                                if (node != null) {
                                    node.setChildren(new ArrayList<TreeNode>());
                                    if (item.subItems != null) {
                                        Iterator childIterator = item.subItems.iterator();

                                        while(true) {
                                            if (!childIterator.hasNext()) {
                                                break;
                                            }

                                            Download child = (Download)childIterator.next();
                                            factory = TreeNode.FACTORY;
                                            TreeNode childNode = factory.buildNode(child, null);
                                            if (childNode != null) {
                                                ArrayList<TreeNode> children = node.getChildren();
                                                // Unlike the other branches, a null children list
                                                // throws NullPointerException here instead of being
                                                // skipped.
                                                Intrinsics.checkNotNull(children);
                                                children.add(childNode);
                                            }
                                        }
                                    }

                                    downloadItem += node.getTotalSize();
                                    treeNodes.add(node);
                                }
                            }
                        }
                    }
                }
            }
        }

        TreeNode.NodeFactory nodeFactory = TreeNode.FACTORY;
        if (result != null) {
            // The display type is set only when a result exists; resolveSortIndex derives it from
            // the key.
            albumItem.setDisplayType(nodeFactory.resolveSortIndex(result.key));
        }
        int id = albumItem.getId();
        // Title comes from the string table entry for id 101.
        albumItem.setTitle(StringTables.instance.getString(id));
        String key$iv = albumItem.getKey();
        // getKey must return non-null here, or checkNotNull throws NullPointerException before the
        // result is stored.
        Intrinsics.checkNotNull(key$iv);
        albumItem.setName(key$iv);
        albumItem.setTotalSize(downloadItem);
        albumItem.setResults(treeNodes);
        // Added before the listener hears of it and before the count check, so the delivered list
        // includes this result.
        this.loader.results.add(albumItem);

        if (this.listener != null) {
            // A per-result notice, sent on every call while a listener exists.
            this.listener.onItemFound(category, albumItem.getId(), albumItem);
        }

        // once all three result groups arrived, deliver them on the main thread
        if (this.loader.pendingCount.get() == 3) {
            // Only the call that brings the count to exactly 3 delivers; a fourth call sees 4 and
            // posts nothing.
            PageLoader2 outer$iv = this.loader;
            AdListener2 adListener = this.listener;

            // With no listener there is nothing to deliver to, so the third call throws
            // NullPointerException with a message decoded from the byte arrays.
            if (adListener == null) {
                byte[] byA = new byte[0];
                byte[] listenerNullB = new byte[]{-86, 79};

                StringDecoder3 decoder = ByteStringDecoder.decoder;
                String listenerNullString = decoder.decode(byA, listenerNullB);

                throw new NullPointerException(listenerNullString);
            }

            // The listener must also be a LoadCallback, or this cast throws ClassCastException.
            LoadCallback callbackListener = (LoadCallback)adListener;

            Message scan = Message.obtain();

            // Message code 16 tags the delivery, and the same code is cleared below.
            scan.what = 16;
            // Packs the category, the listener, the loader's results list and its stop flag for
            // the handler.
            scan.obj = new PageLoader2.ScanResult(category, callbackListener, outer$iv.results, outer$iv.stopped);
            Handler resultHandler = outer$iv.handler;
            // Dropping any pending code-16 message first means only this latest one is delivered,
            // after a 100 ms delay.
            resultHandler.removeMessages(16);
            resultHandler = outer$iv.handler;
            resultHandler.sendMessageDelayed(scan, 100L);
        }

    }

    /**
     * Forwards each event's result text, size and extras to the listener; the code and ad size are
     * dropped, and nothing happens without a listener.
     */
    @Override
    public void onLoad(@NonNull ScanCategory category, @NonNull AdSize adSize, int code, @NonNull String result, long size, @Nullable Bundle entry) {
        AdListener2 adListener = this.listener;
        if (adListener != null) {
            adListener.onEvent(category, result, size, entry);
        }
    }
}
