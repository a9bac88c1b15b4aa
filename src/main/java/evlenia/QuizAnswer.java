package evlenia;

import java.io.Serializable;

/**
 * One answer option of a quiz question; isAnswer is 1 for the right one.
 */
public class QuizAnswer implements Serializable {
    public String optionsStr;
    public int isAnswer;

    public String getOptionsStr() {
        return optionsStr;
    }

    public void setOptionsStr(String optionsStr) {
        this.optionsStr = optionsStr;
    }

    public int getIsAnswer() {
        return isAnswer;
    }

    public void setIsAnswer(int isAnswer) {
        this.isAnswer = isAnswer;
    }
}
