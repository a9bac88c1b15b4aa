/*
 * Holds the scan result tree as LiveData and removes its fully selected parts on refresh. refresh
 * launches a coroutine in the view model scope that runs loadCompletedItems on the main
 * dispatcher. That step walks the top-level nodes, pulls fully selected nodes out with
 * extractCompleted and lowers parent sizes. The removed nodes go to EventTracker2.refresh, whose
 * ResultsRefreshCallback reposts the pruned list and runs the caller's action. The list inside
 * mutableResults is edited in place, so observers hold the same objects.
 */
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
   public final MutableLiveData<ArrayList<TreeNode>> mutableResults = new MutableLiveData<>();
   @NotNull
   public final LiveData<ArrayList<TreeNode>> results;

   /**
    * Sum of getTotalSize over items; for example, sizes 3 and 4 give 7, and an empty list gives 0.
    */
   public final long sumWeights(List<TreeNode> items) {
      long sum = 0L;

      TreeNode item;
      // The loop body assigns item, and the update clause then adds its size.
      for(Iterator<TreeNode> iterator = items.iterator(); iterator.hasNext(); sum += item.getTotalSize()) {
         item = iterator.next();
      }

      return sum;
   }

   /**
    * Removes from items, in place, each node that counts as done and returns them. Null or empty
    * input returns ListUtils.empty() without touching anything.
    */
   public final List<TreeNode> extractCompleted(ArrayList<TreeNode> items) {
      ArrayList completed = new ArrayList();
      boolean empty = true;
      if (items != null && !items.isEmpty()) {
         empty = false;
      }

      if (empty) {
         return ListUtils.empty();
      } else {
         Iterator<TreeNode> iterator = items.iterator();

         while(iterator.hasNext()) {
            TreeNode item = iterator.next();
            // Fully selected means enabled with a selected size above 0 that equals the total: 5
            // of 5 moves out, but 0 of 0 or 3 of 5 does not.
            if (item.isEnabled() && item.getSelectedSize() > 0L && item.getSelectedSize() == item.getTotalSize()) {
               item.setEnabled(true);
               completed.add(item);
               iterator.remove();
            } else if (item.getChildren() != null && item.isEnabled()) {
               // For an enabled, partly selected parent, the recursion lowers its total by the
               // removed children's sum and resets its selected size to 0. For example, a total of
               // 10 with a done child of 4 leaves 6. A parent left with no children is removed
               // too.
               List<TreeNode> childCompleted = this.extractCompleted(item.getChildren());
               item.setTotalSize(item.getTotalSize() - this.sumWeights(childCompleted));
               item.setSelectedSize(0L);
               completed.addAll(childCompleted);
               if (item.getChildren() == null) {
                  empty = true;
               } else {
                  ArrayList<TreeNode> children = item.getChildren();
                  Intrinsics.checkNotNull(children);
                  empty = children.isEmpty();
               }

               if (empty) {
                  iterator.remove();
               }
            } else if (item.getChildren() == null && item.hasChildren()) {
               completed.add(item);
               iterator.remove();
            }
         }

         return completed;
      }
   }

   @NotNull
   public final LiveData<ArrayList<TreeNode>> getResults() {
      return this.results;
   }

   public final void refresh(@Nullable Function0<Unit> onCleanUpFinish) {
      // Coroutine body as a state machine. Label 0 starts loadCompletedItems and returns the
      // suspend marker if that call suspends. Label 1 resumes with its result in originalValue,
      // and any other label throws.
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
            Object result = kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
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

            // Both labels reach this point with the nodes removed from the tree.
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
            // Each create builds a fresh task, so every run starts at label 0.
            return (Continuation<Unit>) (Continuation) new RefreshTask(this.onCleanUpFinish, (Continuation) completion);
         }

         @Override
         @Nullable
         public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super Unit> completion) {
            return ((RefreshTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      // Runs in viewModelScope, so the refresh is cancelled when the view model is cleared.
      BuildersKt.launch$default(ViewModelKt.getViewModelScope(this), null, null, new RefreshTask(onCleanUpFinish, null), 3, null);
   }

   /**
    * postValue accepts calls from any thread. Null becomes an empty list, so this method never
    * posts null.
    */
   public final void postResults(@Nullable ArrayList<TreeNode> results) {
      MutableLiveData<ArrayList<TreeNode>> liveData = this.mutableResults;
      ArrayList<TreeNode> posted = results;
      if (results == null) {
         posted = new ArrayList<>();
      }

      liveData.postValue(posted);
   }

   /**
    * Runs LoadTask on the main dispatcher, so the LiveData value is read and edited on the main
    * thread. The result is the list of removed nodes.
    */
   public final Object loadCompletedItems(Continuation<? super ArrayList<TreeNode>> cont) {
      final class LoadTask extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super ArrayList<TreeNode>>, Object> {
         public int label;

         public LoadTask(Continuation completion) {
            super(2, completion);
         }

         @Override
         @Nullable
         public final Object invokeSuspend(@NotNull Object originalValue) {
            kotlin.coroutines.intrinsics.IntrinsicsKt.getCOROUTINE_SUSPENDED();
            // Single-step body: only label 0 is valid, and any other label throws.
            if (this.label != 0) {
               throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
            } else {
               ResultKt.throwOnFailure(originalValue);
               ArrayList completedBundles = new ArrayList();
               ArrayList<TreeNode> categories = ResultsViewModel.this.mutableResults.getValue();
               if (categories != null) {
                  ResultsViewModel viewModel = ResultsViewModel.this;
                  Iterator<TreeNode> iterator = categories.iterator();

                  while(iterator.hasNext()) {
                     TreeNode category = iterator.next();
                     // A fully selected top-level node is removed whole and all its children are
                     // collected; the node itself isn't added.
                     if (!category.isEnabled() || !(category.getSelectedSize() > 0L) || category.getSelectedSize() != category.getTotalSize()) {
                        // Partly selected enabled nodes lose their done descendants, while
                        // disabled ones are left as they are.
                        if (category.isEnabled()) {
                           ArrayList<TreeNode> completedItems = category.getChildren();
                           if (completedItems != null) {
                              List<TreeNode> completed = viewModel.extractCompleted(completedItems);
                              category.setTotalSize(category.getTotalSize() - viewModel.sumWeights(completed));
                              category.setSelectedSize(0L);
                              completedBundles.addAll(completed);
                           }

                           boolean empty;
                           if (category.getChildren() == null) {
                              empty = true;
                           } else {
                              ArrayList<TreeNode> remaining = category.getChildren();
                              Intrinsics.checkNotNull(remaining);
                              empty = remaining.isEmpty();
                           }

                           // The node is dropped when it ends with no children. For example, a
                           // total of 8 whose children of 3 and 5 are both done ends at total 0
                           // and is removed.
                           if (empty) {
                              iterator.remove();
                           }
                        }
                     } else {
                        ArrayList<TreeNode> allItems = category.getChildren();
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
         public final Object invoke(@NotNull CoroutineScope scope, @Nullable Continuation<? super ArrayList<TreeNode>> completion) {
            return ((LoadTask) (Object) this.create(scope, completion)).invokeSuspend(Unit.INSTANCE);
         }
      }
      return BuildersKt.withContext(CoroutineDispatchers.getMain(), new LoadTask(null), cont);
   }

   public ResultsViewModel() {
      // results is the same object as mutableResults, exposed read-only.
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
