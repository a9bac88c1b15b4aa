package evlenia;

import java.io.Serializable;
import java.util.List;

/**
 * One quiz question: its title, the right answer and the answer options.
 */
public class QuizBean implements Serializable {
    public String quizId;
    public String quizTitle;
    public String rightAnswer;
    public List<QuizAnswer> quizAnswer;

    public String getQuizTitle() {
        return quizTitle;
    }

    public String getRightAnswer() {
        return rightAnswer;
    }

    public List<QuizAnswer> getQuizAnswer() {
        return quizAnswer;
    }
}
