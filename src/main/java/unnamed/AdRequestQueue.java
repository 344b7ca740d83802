/*
 * Coordinates native ad loading in two modes, chosen by the constructor, and the two modes store
 * different types in the same fields. With the parameter constructor it runs a waterfall: items
 * are ranked by their position in the bundle's list, and pollNextAd hands out the best item whose
 * preroll config is not already in flight. onAdLoaded and onAdFailed report each outcome, the best
 * loaded ad is kept, and worse ones go to the LoadListener as rejected. Once no queued or
 * in-flight item can beat the winner, deliverResult completes the LoadFuture. With the no-argument
 * constructor, a weakly held Context gates fetchAd, which starts a NativeAdFetcher load guarded by
 * an AtomicBoolean. Every method except runOnUiThread locks this instance.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;

import com.google.android.gms.internal.ads.zzeqf;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class AdRequestQueue
{
  /**
   * Holds the NativeAdFetcher in fetch mode; in waterfall mode it holds the best LoadedAd so far,
   * and is null until one arrives.
   */
  public Object adLoader;
  public final ArrayList ads;
  /**
   * In fetch mode, a WeakReference to the Context, so the queue does not keep it alive; in
   * waterfall mode, the LoadFuture that receives the result.
   */
  public Object contextRef;
  /**
   * In fetch mode, an in-flight flag; in waterfall mode, the set of preroll configs currently
   * handed out, so two items sharing a config never load at once.
   */
  public final Serializable fetching;
  /**
   * In waterfall mode, the most items allowed outstanding at once; in fetch mode, a count of
   * fetches skipped for lack of a Context.
   */
  public int maxAdCount;
  /**
   * Position of the current winner, where lower is better; Integer.MAX_VALUE means none has loaded
   * yet.
   */
  public int minPriority;
  public Object lastRequest;
  public final Object priorityMap;
  /**
   * Set when an inline-refresh item is handed out; while it is set, canLoadNext and fetchIfNeeded
   * start nothing.
   */
  public boolean blocked;
  /**
   * Items handed out by pollNextAd whose outcome has not yet been reported.
   */
  public final ArrayList loadedAds;
  public final String tag;
  public Object listener;
  
  public AdRequestQueue()
  {
    this.ads = new ArrayList();
    this.contextRef = new WeakReference(null);
    this.fetching = new AtomicBoolean();
    new ArrayList();
    this.tag = AdRequestQueue.class.getCanonicalName();
    this.blocked = false;
    this.loadedAds = new ArrayList();
    this.lastRequest = new SparseArray();
    this.priorityMap = new ArrayList();
  }
  
  public AdRequestQueue(AdRequestParams params, LoadListener listener, LoadFuture future)
  {
    this.priorityMap = new HashMap();
    this.ads = new ArrayList();
    this.loadedAds = new ArrayList();
    this.fetching = new HashSet();
    this.minPriority = Integer.MAX_VALUE;
    int i = 0;
    this.blocked = false;
    ObjectBundle bundle = params.bundle;
    this.maxAdCount = ((AdSettings)bundle.second).maxAdCount;
    this.listener = listener;
    this.contextRef = future;
    this.tag = RequestIds.fromParams(params);
    List items = (List)bundle.first;
    // Positions follow list order, so [A, B, C] gives A=0, B=1, C=2; for an item listed twice, put
    // overwrites and the later position wins.
    while (i < items.size())
    {
      ((HashMap)this.priorityMap).put((AdItem)items.get(i), Integer.valueOf(i));
      i += 1;
    }
    this.ads.addAll(items);
  }
  
  /**
   * Clears both counters, which restarts the skip count that fetchIfNeeded checks, then tells
   * every adapter in ads to refresh.
   */
  public final synchronized void notifyListeners()
  {
    int i = 0;
    this.maxAdCount = 0;
    this.minPriority = 0;
    int size = this.ads.size();
    while (i < size)
    {
      ((NativeAdAdapter)this.ads.get(i)).notifyDataSetChanged();
      i += 1;
    }
  }
  
  public final synchronized void fetchIfNeeded()
  {
    // Fetches only while fewer than 2 items are outstanding, fewer than 4 fetches have been
    // skipped, and nothing is blocked.
    if ((this.loadedAds.size() < 2) && (this.maxAdCount < 4) && (!this.blocked)) {
      fetchAd();
    }
  }
  
  public final synchronized void fetchAd()
  {
    if ((NativeAdFetcher)this.adLoader == null) {
      return;
    }
    if ((Context)((WeakReference)this.contextRef).get() != null)
    {
      Log.i(this.tag, "Fetching Ad now");
      // getAndSet returns the previous value, so while the flag stays set, every later call
      // returns here without starting a second load.
      if (((AtomicBoolean)this.fetching).getAndSet(true)) {
        return;
      }
      ((NativeAdFetcher)this.adLoader).load(buildRequest());
      return;
    }
    // A collected Context counts as a skipped attempt; after four of these, fetchIfNeeded stops
    // calling fetchAd.
    this.maxAdCount += 1;
    Log.i(this.tag, "Context is null, not fetching Ad");
  }
  
  public final synchronized AdFetchRequest buildRequest()
  {
    RequestBuilder builder = new RequestBuilder(1);
    return new AdFetchRequest(builder);
  }
  
  public final synchronized int getPriority()
  {
    return this.minPriority;
  }
  
  /**
   * Drops the runnable once the Context is gone; an Activity runs it through its own UI-thread
   * method, and any other Context posts it to its main looper.
   */
  public final void runOnUiThread(Runnable runnable)
  {
    Context context = (Context)((WeakReference)this.contextRef).get();
    if (context == null) {
      return;
    }
    if ((context instanceof Activity))
    {
      ((Activity)context).runOnUiThread(runnable);
      return;
    }
    new Handler(context.getMainLooper()).post(runnable);
  }
  
  public final synchronized void setContext(Context context)
  {
    this.contextRef = new WeakReference(context);
  }
  
  public final synchronized void startLoading(Context context, LoadParams params)
  {
    setContext(context);
    this.blocked = false;
    this.listener = params;
    new AdFetchStartTask(this, 0).executeOnExecutor(ExecutorHolder.pool, new Void[0]);
  }
  
  public final AdItem pollNextAd()
  {
    // Moves the first queued item whose config is not in flight from ads to loadedAds; for
    // example, with ads [A(x), B(x), C(y)] and x in flight, it returns C. Returns null when
    // canLoadNext refuses or every item is skipped.
    synchronized (this)
    {
      if (!canLoadNext()) {
        return null;
      }
      int i = 0;
      AdItem item;
      String config;
      HashSet seen;
      while (true)
      {
        if (i >= this.ads.size()) {
          return null;
        }
        item = (AdItem)this.ads.get(i);
        config = item.prerollConfig;
        seen = (HashSet)this.fetching;
        if (!seen.contains(config)) {
          break;
        }
        i += 1;
      }
      if (item.refreshInline) {
        this.blocked = true;
      }
      // Empty or null configs are never recorded, so such items never hold back others.
      if (!TextUtils.isEmpty(config)) {
        seen.add(config);
      }
      this.loadedAds.add(item);
      return (AdItem)this.ads.remove(i);
    }
  }
  
  /**
   * Keeps the new ad only if its position is not worse than the winner's. Example: with the winner
   * at 2, an ad at 1 replaces it and the old item goes to onRejected, while an ad at 3 is itself
   * rejected. An item missing from priorityMap counts as MAX_VALUE, so it wins only when nothing
   * has loaded yet.
   */
  public final synchronized void onAdLoaded(LoadedAd loadedAd, AdItem item)
  {
    this.blocked = false;
    this.loadedAds.remove(item);
    // Once the LoadFuture is done, a late ad is discarded rather than kept.
    if (isLoadTaskDone())
    {
      loadedAd.discard();
      return;
    }
    Integer priority = (Integer)((HashMap)this.priorityMap).get(item);
    int i;
    if (priority != null) {
      i = priority.intValue();
    } else {
      i = Integer.MAX_VALUE;
    }
    if (i > this.minPriority)
    {
      ((LoadListener)this.listener).onRejected(item);
      return;
    }
    if ((LoadedAd)this.adLoader != null) {
      ((LoadListener)this.listener).onRejected((AdItem)this.lastRequest);
    }
    this.minPriority = i;
    this.adLoader = loadedAd;
    this.lastRequest = item;
    // Delivers only when no queued or in-flight item could still beat the winner.
    if (!hasAnyReadyAd()) {
      deliverResult();
    }
  }
  
  public final synchronized void onAdFailed(AdItem item)
  {
    this.blocked = false;
    this.loadedAds.remove(item);
    ((HashSet)this.fetching).remove(item.prerollConfig);
    if ((!isLoadTaskDone()) && (!hasAnyReadyAd())) {
      deliverResult();
    }
  }
  
  public final synchronized boolean isLoadTaskDone()
  {
    return ((LoadFuture)this.contextRef).isDone();
  }
  
  public final boolean canLoadNext()
  {
    synchronized (this)
    {
      if (this.blocked) {
        return false;
      }
      // An inline-refresh item at the head of the queue waits until nothing else is outstanding.
      if ((!this.ads.isEmpty()) && (((AdItem)this.ads.get(0)).refreshInline) && (!this.loadedAds.isEmpty())) {
        return false;
      }
      return (!isLoadTaskDone()) && (this.loadedAds.size() < this.maxAdCount) && (hasAdBelowPriority(false));
    }
  }
  
  /**
   * Scans ads in position order and stops at the first item with a larger position than the
   * winner; this early stop relies on the order the constructor sets, which removals keep. With
   * the winner at 2, queued [1, 3] returns true and [3] returns false. When includeFetching is
   * false, items whose config is in flight are skipped.
   */
  public final boolean hasAdBelowPriority(boolean includeFetching)
  {
    synchronized (this)
    {
      int size = this.ads.size();
      int i = 0;
      while (i < size)
      {
        AdItem item = (AdItem)this.ads.get(i);
        i += 1;
        Integer value = (Integer)((HashMap)this.priorityMap).get(item);
        int priority;
        if (value != null) {
          priority = value.intValue();
        } else {
          priority = Integer.MAX_VALUE;
        }
        if ((!includeFetching) && (((HashSet)this.fetching).contains(item.prerollConfig))) {
          continue;
        }
        if (priority < this.minPriority) {
          return true;
        }
        if (priority > this.minPriority) {
          break;
        }
      }
      return false;
    }
  }
  
  /**
   * True if any outstanding item has a smaller position than the winner, meaning a better ad may
   * still arrive.
   */
  public final boolean hasBetterLoadedAd()
  {
    synchronized (this)
    {
      int size = this.loadedAds.size();
      int i = 0;
      while (i < size)
      {
        AdItem item = (AdItem)this.loadedAds.get(i);
        i += 1;
        Integer value = (Integer)((HashMap)this.priorityMap).get(item);
        int priority = value != null ? value.intValue() : Integer.MAX_VALUE;
        if (priority < this.minPriority) {
          return true;
        }
      }
      return false;
    }
  }
  
  public final boolean hasAnyReadyAd()
  {
    synchronized (this)
    {
      if ((hasAdBelowPriority(true)) || (hasBetterLoadedAd())) {
        return true;
      }
    }
    return false;
  }
  
  /**
   * Passes the winning item (null if none loaded) to onSelected, then completes the future with
   * the winner, or with a zzeqf built from 3 and the tag when there is none.
   */
  public final void deliverResult()
  {
    synchronized (this)
    {
      ((LoadListener)this.listener).onSelected((AdItem)this.lastRequest);
      LoadedAd loadedAd = (LoadedAd)this.adLoader;
      ResultFuture future = (LoadFuture)this.contextRef;
      if (loadedAd != null)
      {
        future.set(loadedAd);
        return;
      }
      future.setException(new zzeqf(3, this.tag));
    }
  }
}
