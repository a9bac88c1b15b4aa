package evlenia;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import java.util.ArrayList;
import java.util.Iterator;

public final class ScanCallback extends LoadCallback3 {
    @Nullable
    public final AdListener2 listener;
    @NonNull
    public final PageLoader2 loader;

    public ScanCallback(AdListener2 listener, PageLoader2 loader) {
        super();
        this.listener = listener;
        this.loader = loader;
    }

    @Override
    public void onError(@NonNull Category category, @NonNull AdSize adSize, @Nullable BucketGroup result, @Nullable Bundle p1) {
        this.loader.pendingCount.incrementAndGet();
        ScanEntry albumItem = new ScanEntry();
        albumItem.setCode(101);

        Iterable groups = result == null ? null : result.listeners;

        long downloadItem = 0L;
        ArrayList<ScanNode> treeNodes = new ArrayList<ScanNode>();
        boolean matches = false;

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
                            NodeFactory factory = ScanNode.FACTORY;
                            ScanNode entry = NodeFactory.createNode$default(factory, item, null, 2, null);
                            if (entry != null) {
                                entry.setChildren(new ArrayList<ScanNode>());
                                if (item.subItems != null) {
                                    Iterator childIterator = item.subItems.iterator();

                                    while(true) {
                                        if (!childIterator.hasNext()) {
                                            break;
                                        }

                                        Download child = (Download)childIterator.next();
                                        factory = ScanNode.FACTORY;
                                        ScanNode childNode = NodeFactory.createNode$default(factory, child, null, 2, null);
                                        if (childNode != null) {
                                            ArrayList<ScanNode> children = entry.getChildren();

                                            if (children != null) {
                                                children.add(childNode);
                                            }
                                        }
                                    }
                                }

                                downloadItem += entry.getWeight();
                                treeNodes.add(entry);
                            }
                        }
                    }
                }
            }
        }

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
                            NodeFactory factory = ScanNode.FACTORY;
                            ScanNode cacheGroup = NodeFactory.createNode$default(factory, item, null, 2, null);
                            if (cacheGroup != null) {
                                cacheGroup.setChildren(new ArrayList<ScanNode>());
                                if (item.subItems != null) {
                                    Iterator childIterator = item.subItems.iterator();

                                    while(true) {
                                        if (!childIterator.hasNext()) {
                                            break;
                                        }

                                        Download child = (Download)childIterator.next();
                                        factory = ScanNode.FACTORY;
                                        ScanNode childNode = NodeFactory.createNode$default(factory, child, null, 2, null);
                                        if (childNode != null) {
                                            ArrayList<ScanNode> children = cacheGroup.getChildren();

                                            if (children != null) {
                                                children.add(childNode);
                                            }
                                        }
                                    }
                                }

                                downloadItem += cacheGroup.getWeight();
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
                                NodeFactory factory = ScanNode.FACTORY;
                                ScanNode node = NodeFactory.createNode$default(factory, item, null, 2, null);
                                if (node != null) {
                                    node.setChildren(new ArrayList<ScanNode>());
                                    if (item.subItems != null) {
                                        Iterator childIterator = item.subItems.iterator();

                                        while(true) {
                                            if (!childIterator.hasNext()) {
                                                break;
                                            }

                                            Download child = (Download)childIterator.next();
                                            factory = ScanNode.FACTORY;
                                            ScanNode childNode = NodeFactory.createNode$default(factory, child, null, 2, null);
                                            if (childNode != null) {
                                                ArrayList<ScanNode> children = node.getChildren();
                                                Intrinsics.checkNotNull(children);
                                                children.add(childNode);
                                            }
                                        }
                                    }

                                    downloadItem += node.getWeight();
                                    treeNodes.add(node);
                                }
                            }
                        }
                    }
                }
            }
        }

        NodeFactory nodeFactory = ScanNode.FACTORY;
        Intrinsics.checkNotNull(result);
        albumItem.setSource(nodeFactory.sourceFor(result.key));
        int id = albumItem.getId();
        albumItem.setData(StringHolder.instance.getString(id));
        String key$iv = albumItem.getKey();
        Intrinsics.checkNotNull(key$iv);
        albumItem.setName(key$iv);
        albumItem.setSize(downloadItem);
        albumItem.setNodes(treeNodes);
        this.loader.results.add(albumItem);

        if (this.listener != null) {
            this.listener.onEntry(category, albumItem.getId(), albumItem);
        }

        // once all three result groups arrived, deliver them on the main thread
        if (this.loader.pendingCount.get() == 3) {
            PageLoader2 outer$iv = this.loader;
            AdListener2 adListener = this.listener;

            if (adListener == null) {
                byte[] byA = new byte[0];
                byte[] listenerNullB = new byte[]{-86, 79};

                StringDecoder3 decoder = ByteStringDecoder.decoder;
                String listenerNullString = decoder.decode(byA, listenerNullB);

                throw new NullPointerException(listenerNullString);
            }

            LoadCallback callbackListener = (LoadCallback)adListener;

            Message scan = Message.obtain();

            scan.what = 16;
            scan.obj = new PageLoader2.ScanResult(category, callbackListener, outer$iv.results, outer$iv.stopped);
            Handler resultHandler = outer$iv.handler;
            resultHandler.removeMessages(16);
            resultHandler = outer$iv.handler;
            resultHandler.sendMessageDelayed(scan, 100L);
        }

    }

    @Override
    public void onLoad(@NonNull Category category, @NonNull AdSize adSize, int code, @NonNull String result, long size, @Nullable Bundle entry) {
        AdListener2 adListener = this.listener;
        if (adListener != null) {
            adListener.onLoad(category, result, size, entry);
        }
    }
}
