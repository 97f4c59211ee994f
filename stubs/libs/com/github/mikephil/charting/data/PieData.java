// Stand-in for MPAndroidChart 3.0.x (com.github.mikephil.charting): the single slice set of a PieChart.
package com.github.mikephil.charting.data;

public class PieData extends ChartData<PieDataSet> {
    public PieData() {
    }

    public PieData(PieDataSet dataSet) {
        setDataSet(dataSet);
    }

    /** A pie has one set; this replaces it. */
    public void setDataSet(PieDataSet dataSet) {
        mDataSets.clear();
        if (dataSet != null) {
            mDataSets.add(dataSet);
        }
    }

    public PieDataSet getDataSet() {
        return mDataSets.isEmpty() ? null : mDataSets.get(0);
    }
}
