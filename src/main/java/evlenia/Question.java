package evlenia;

import java.util.List;

/**
 * A quiz question as QuestionLoader reads it: the QuizBean the quiz shows (title, options, right answer)
 * with the hint, order and normal text of its record.
 */
public class Question extends QuizBean {
    public String hint;
    public int order;
    public String normal;

    public Question(String question, List<QuizAnswer> options, String hint, String answer, int order, String normal) {
        this.quizTitle = question;
        this.quizAnswer = options;
        this.hint = hint;
        this.rightAnswer = answer;
        this.order = order;
        this.normal = normal;
    }
}
