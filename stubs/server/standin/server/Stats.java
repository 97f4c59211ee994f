// Stand-in for the app's backend (test and development use only): the statistics behind the results.
package standin.server;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Plain statistics: mean, sample standard deviation, quartiles, binomial tail, p-chart limits. */
public final class Stats {
    private Stats() {}

    public static double mean(List<Double> xs) {
        double sum = 0;
        for (double x : xs) sum += x;
        return xs.isEmpty() ? Double.NaN : sum / xs.size();
    }

    /** Sample standard deviation (n - 1); 0 for a single value, NaN for none. */
    public static double sd(List<Double> xs) {
        if (xs.isEmpty()) return Double.NaN;
        if (xs.size() == 1) return 0;
        double m = mean(xs), ss = 0;
        for (double x : xs) ss += (x - m) * (x - m);
        return Math.sqrt(ss / (xs.size() - 1));
    }

    /** Quantile with linear interpolation between order statistics (p in 0..1). */
    public static double quantile(List<Double> xs, double p) {
        if (xs.isEmpty()) return Double.NaN;
        List<Double> sorted = new ArrayList<>(xs);
        Collections.sort(sorted);
        double h = (sorted.size() - 1) * p;
        int lo = (int) Math.floor(h), hi = (int) Math.ceil(h);
        return sorted.get(lo) + (h - lo) * (sorted.get(hi) - sorted.get(lo));
    }

    /** P(X >= k) for X ~ Binomial(n, p): the one-sided p-value of k correct answers out of n. */
    public static double binomialUpperTail(int k, int n, double p) {
        if (n <= 0 || k <= 0) return 1.0;
        if (k > n) return 0.0;
        double total = 0;
        for (int i = k; i <= n; i++) {
            double logC = 0;
            for (int j = 1; j <= i; j++) logC += Math.log((double) (n - i + j) / j);
            total += Math.exp(logC + i * Math.log(p) + (n - i) * Math.log1p(-p));
        }
        return Math.min(1.0, total);
    }

    /** p-chart limits {mean, lower, upper} for a defect fraction pBar and a sample of n tasters (3 sigma, clipped to 0..1). */
    public static double[] pChartLimits(double pBar, int n) {
        if (n <= 0) return new double[]{pBar, 0, 1};
        double sigma = Math.sqrt(pBar * (1 - pBar) / n);
        return new double[]{pBar, Math.max(0, pBar - 3 * sigma), Math.min(1, pBar + 3 * sigma)};
    }
}
