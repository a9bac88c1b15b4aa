/*
 * Computes the Pearson correlation of two integer series once, in the constructor, keeping each
 * intermediate value in a public field. The means must be computed first, because the numerator
 * and denominator both use them. Neither sum is divided by n, so the factor cancels in the
 * quotient. Example: x = {1,2,3} and y = {2,4,6} give means 2 and 4, numerator 4, denominator
 * sqrt(2)*sqrt(8) = 4, and correlation 1.
 */
package evlenia;

/**
 * 皮尔逊相似度的计算
 */
public class PearsonCorrelation {
    public double[] xValues; //第一个参数
    public double[] yValues; //第二个参数
    public double meanX;     //第一个参数的平均数
    public double meanY;     //第二个参数的平均数
    public double covariance;        //协方差
    public double denominator;  //分母
    public double correlation;  //相似度

    //构造的时候就完成相关性计算
    public PearsonCorrelation(int[] xValues, int[] yValues) {
        this.xValues = new double[xValues.length];
        // Both copies use the length of xValues: a shorter yValues throws
        // ArrayIndexOutOfBoundsException, and extra y values are dropped.
        this.yValues = new double[xValues.length];
        for (int i = 0; i < xValues.length; i++) {
            this.xValues[i] = xValues[i];
            this.yValues[i] = yValues[i];
        }
        this.meanX = mean(this.xValues);
        this.meanY = mean(this.yValues);
        this.covariance = computeCovariance();
        this.denominator = computeDenominator();
        // Empty input makes the means NaN, and a constant series makes both numerator and
        // denominator 0, so correlation is NaN in either case.
        this.correlation = covariance / denominator;
    }


    /**
     * 计算分子
     * @return 两个变量的协方差
     */
    public final double computeCovariance() {
        double covariance= 0.0;

        //多少个变量,循环多少次
        for (int i = 0; i < xValues.length; i++) {
            covariance += (xValues[i] - meanX) * (yValues[i] - meanY);
        }
        return covariance;
    }


    /**
     * 计算分母
     * @return 两个变量的方差的积的平方根
     */
    public final double computeDenominator() {
        double xSquaredDiff = 0.0;
        double ySquaredDiff = 0.0;
        for (int i = 0; i < xValues.length; i++) {
            xSquaredDiff += (xValues[i] - meanX) * (xValues[i] - meanX);
        }
        for (int i = 0; i < yValues.length; i++) {
            ySquaredDiff += (yValues[i] - meanY) * (yValues[i] - meanY);
        }
        return Math.sqrt(xSquaredDiff) * Math.sqrt(ySquaredDiff);
    }


    /**
     * 求平均值
     * @param values 变量的值
     * @return 变量的平均值
     */
    public final double mean(double[] values) {
        double sum = 0.0;
        for (int i = 0; i < values.length; i++) {
            sum += values[i];
        }
        return sum / values.length;
    }
}
