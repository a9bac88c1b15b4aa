package evlenia;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;

public final class ResultsViewModel extends ViewModel {
   @NotNull
   public static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
   @NotNull
   public static final ResultsViewModel.Companion Companion = new ResultsViewModel.Companion(null);
   @NotNull
   public final MutableLiveData<ArrayList<ScanCategory>> mutableResults = new MutableLiveData<>();
   @NotNull
   public final LiveData<ArrayList<ScanCategory>> results;

   public final long sumWeights(List<ScanItem> items) {
      long sum = 0L;

      ScanItem item;
      for(Iterator<ScanItem> iterator = items.iterator(); iterator.hasNext(); sum += item.getWeight()) {
         item = iterator.next();
      }

      return sum;
   }

   public final List<ScanItem> extractCompleted(ArrayList<ScanItem> items) {
      ArrayList completed = new ArrayList();
      boolean empty = true;
      if (items != null && !items.isEmpty()) {
         empty = false;
      }

      if (empty) {
         return ListUtils.empty();
      } else {
         Iterator<ScanItem> iterator = items.iterator();

         while(iterator.hasNext()) {
            ScanItem item = iterator.next();
            if (item.isComplete() && item.getSummaryText() > 0L && item.getSummaryText() == item.getWeight()) {
               item.setComplete(true);
               completed.add(item);
               iterator.remove();
            } else if (item.getChildren() != null && item.isComplete()) {
               List<ScanItem> childCompleted = this.extractCompleted(item.getChildren());
               item.setWeight(item.getWeight() - this.sumWeights(childCompleted));
               item.setSize(0L);
               completed.addAll(childCompleted);
               if (item.getChildren() == null) {
                  empty = true;
               } else {
                  ArrayList<ScanItem> children = item.getChildren();
                  Intrinsics.checkNotNull(children);
                  empty = children.isEmpty();
               }

               if (empty) {
                  iterator.remove();
               }
            } else if (item.getChildren() == null && item.isLeaf()) {
               completed.add(item);
               iterator.remove();
            }
         }

         return completed;
      }
   }

   @NotNull
   public final LiveData<ArrayList<ScanCategory>> getResults() {
      return this.results;
   }

   public final void refresh(@Nullable Function0<Unit> onCleanUpFinish) {
      final class RefreshTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
         public int label;
         public final Function0<Unit> onCleanUpFinish;

         public RefreshTask(Function0<Unit> onCleanUpFinish, Continuation completion) {
            super(2, completion);
            this.onCleanUpFinish = onCleanUpFinish;
         }

         @Override
         @Nullable
         public final Object invokeSuspend(@NotNull Object originalValue) {
            Object result = IntrinsicsKt.getCOROUTINE_SUSPENDED();
            Object itemsObj;
            switch(this.label) {
            case 0:
               ResultKt.throwOnFailure(originalValue);
               ResultsViewModel viewModel = ResultsViewModel.this;
               this.label = 1;
               itemsObj = viewModel.loadCompletedItems(this);
               if (itemsObj == result) {
                  return result;
               }
               break;
            case 1:
               ResultKt.throwOnFailure(originalValue);
               itemsObj = originalValue;
               break;
            default:
               throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            ArrayList items = (ArrayList)itemsObj;
            EventTracker2 dataQuery = EventTracker2.HOLDER.get();
            ResultsViewModel viewModel = ResultsViewModel.this;
            Function0<Unit> onFinish = this.onCleanUpFinish;
            dataQuery.refresh(items, new ResultsRefreshCallback(viewModel, onFinish));
            return Unit.INSTANCE;
         }

         @Override
         @NotNull
         public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new RefreshTask(this.onCleanUpFinish, (Continuation) completion);
         }

         @Override
         @Nullable
         public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
            return ((RefreshTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new RefreshTask(onCleanUpFinish, null), 3, null);
   }

   public final void postResults(@Nullable ArrayList<ScanCategory> results) {
      MutableLiveData<ArrayList<ScanCategory>> liveData = this.mutableResults;
      ArrayList<ScanCategory> posted = results;
      if (results == null) {
         posted = new ArrayList<>();
      }

      liveData.postValue(posted);
   }

   public final Object loadCompletedItems(Continuation<? super ArrayList<ScanItem>> cont) {
      final class LoadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<ScanItem>>, Object> {
         public int label;

         public LoadTask(Continuation completion) {
            super(2, completion);
         }

         @Override
         @Nullable
         public final Object invokeSuspend(@NotNull Object originalValue) {
            IntrinsicsKt.getCOROUTINE_SUSPENDED();
            if (this.label != 0) {
               throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
               ResultKt.throwOnFailure(originalValue);
               ArrayList completedBundles = new ArrayList();
               ArrayList<ScanCategory> categories = ResultsViewModel.this.mutableResults.getValue();
               if (categories != null) {
                  ResultsViewModel viewModel = ResultsViewModel.this;
                  Iterator<ScanCategory> iterator = categories.iterator();

                  while(iterator.hasNext()) {
                     ScanCategory category = iterator.next();
                     if (!category.isComplete() || !(category.getSummary() > 0L) || category.getSummary() != category.getTotal()) {
                        if (category.isComplete()) {
                           ArrayList<ScanItem> completedItems = category.getItems();
                           if (completedItems != null) {
                              List<ScanItem> completed = viewModel.extractCompleted(completedItems);
                              category.setTotal(category.getTotal() - viewModel.sumWeights(completed));
                              category.setSummary(0L);
                              completedBundles.addAll(completed);
                           }

                           boolean empty;
                           if (category.getItems() == null) {
                              empty = true;
                           } else {
                              ArrayList<ScanItem> remaining = category.getItems();
                              Intrinsics.checkNotNull(remaining);
                              empty = remaining.isEmpty();
                           }

                           if (empty) {
                              iterator.remove();
                           }
                        }
                     } else {
                        ArrayList<ScanItem> allItems = category.getItems();
                        if (allItems != null) {
                           completedBundles.addAll(allItems);
                        }

                        iterator.remove();
                     }
                  }
               }

               return completedBundles;
            }
         }

         @Override
         @NotNull
         public final Continuation<Unit> create(@Nullable Object value, @NotNull Continuation<?> completion) {
            return (Continuation<Unit>) (Continuation) new LoadTask((Continuation) completion);
         }

         @Override
         @Nullable
         public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super ArrayList<ScanItem>> completion) {
            return ((LoadTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      return BuildersKt.withContext(Dispatchers.getIO(), new LoadTask(null), cont);
   }

   public ResultsViewModel() {
      this.results = this.mutableResults;
   }

   public static final class Companion {
      public Companion() {
      }

      public Companion(DefaultConstructorMarker marker) {
         this();
      }
   }
}
