/*
 * Lists the answer options of one QuizBean and reports only the first tap. setData loads the
 * options and unlocks tapping. A tap locks it and tells the AnswerListener whether that option's
 * isAnswer is 1. highlightAnswer turns the right option green. clearSelection removes wrong
 * options one at a time, and isAnswered says whether such a removal is still possible. Each state
 * change triggers a rebind.
 */
package evlenia;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.peltalio.browser.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The answer options of one quiz question; a tap on one tells the listener whether it was right.
 */
public class QuizAdapter extends RecyclerView.Adapter<QuizAdapter.Holder> {
    public static final int RIGHT_COLOR = Color.rgb(0x4C, 0xAF, 0x50);

    public interface AnswerListener {
        void onAnswer(boolean isCorrect);
    }

    public static class Holder extends RecyclerView.ViewHolder {
        public final TextView optionText;

        public Holder(View itemView) {
            super(itemView);
            optionText = itemView.findViewById(R.id.tv_option);
        }
    }

    public final AnswerListener listener;
    public final List<QuizAnswer> options = new ArrayList<>();
    public int itemHeight;
    /**
     * Set by the first tap and reset only by setData, so every later tap is ignored.
     */
    public boolean answered;
    public boolean showRight;

    public QuizAdapter(AnswerListener listener) {
        this.listener = listener;
    }

    public void setHeight(int height) {
        itemHeight = height;
        notifyDataSetChanged();
    }

    public void setData(QuizBean quiz) {
        options.clear();
        options.addAll(quiz.getQuizAnswer());
        // Reset so that a new question can be answered and starts with the right answer hidden.
        answered = false;
        showRight = false;
        notifyDataSetChanged();
    }

    // Marks the right option.
    public void highlightAnswer() {
        showRight = true;
        notifyDataSetChanged();
    }

    // True while no option is picked and a wrong one is left to clear.
    public boolean isAnswered() {
        // Example: before any tap, options with isAnswer 1 and 0 give true; once clearSelection
        // has removed the 0 one, the result is false.
        if (answered) {
            return false;
        }
        for (QuizAnswer option : options) {
            if (option.getIsAnswer() != 1) {
                return true;
            }
        }
        return false;
    }

    // Clears one wrong option.
    public void clearSelection() {
        for (int i = 0; i < options.size(); i++) {
            // Each call removes only the first wrong option and notifies just that position, so
            // the remaining items animate instead of all rebinding.
            if (options.get(i).getIsAnswer() != 1) {
                options.remove(i);
                notifyItemRemoved(i);
                return;
            }
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_quiz_option, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        QuizAnswer option = options.get(position);
        holder.optionText.setText(option.getOptionsStr());
        holder.optionText.setTextColor(showRight && option.getIsAnswer() == 1 ? RIGHT_COLOR : Color.BLACK);
        // A height of 0 or less keeps the height from the item's own layout.
        if (itemHeight > 0) {
            ViewGroup.LayoutParams params = holder.itemView.getLayoutParams();
            params.height = itemHeight;
            holder.itemView.setLayoutParams(params);
        }
        // The click handler captures the option itself, not its position, so it still reports
        // correctly after clearSelection shifts the items.
        holder.itemView.setOnClickListener(v -> {
            if (answered) {
                return;
            }
            answered = true;
            listener.onAnswer(option.getIsAnswer() == 1);
        });
    }

    @Override
    public int getItemCount() {
        return options.size();
    }
}
