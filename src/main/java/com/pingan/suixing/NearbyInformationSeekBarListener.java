/*
 * Snaps the radius seek bar to one of four ticks and maps that tick to a radius string on the
 * activity. applyRadius runs when the drag ends.
 */
package com.pingan.suixing;

import android.widget.SeekBar;

import java.util.HashMap;

final class NearbyInformationSeekBarListener implements
        SeekBar.OnSeekBarChangeListener {
    final NearbyInformationActivity activity;

    NearbyInformationSeekBarListener(NearbyInformationActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress,
            boolean fromUser) {
        // Only user drags snap; the setProgress call below reports fromUser as false, so it does
        // not enter this branch again.
        if (fromUser) {
            // 吸附到最近的刻度
            HashMap<Integer, Integer> map = new HashMap<Integer, Integer>();
            for (int i = 0; i < 4; i++) {

                // The ticks are 0, max/3, 2·max/3 and 3·max/3. With max 300 and progress 140, the
                // differences are 140, 40, 60 and 160, so tick 100 wins.
                int difference = Math.abs(progress - seekBar.getMax() / 3 * i);
                map.put(seekBar.getMax() / 3 * i, difference);
            }

            int nearestProgress = 0;
            int currentLeastDifference = map.get(0);
            for (Integer key : map.keySet()) {
                int value = map.get(key);
                // The test uses <=, so on a tie the key the map visits later wins.
                if (value <= currentLeastDifference) {
                    currentLeastDifference = value;
                    nearestProgress = key;
                }
            }

            seekBar.setProgress(nearestProgress);
            activity.updateRadiusLabels(nearestProgress);
            
            // With max 300, tick 0 gives 500, 100 gives 1000, 200 gives 2000 and 300 gives 5000.
            if (nearestProgress == 0) {
                activity.radius = "500";
            } else if (nearestProgress == seekBar.getMax() / 3) {
                activity.radius = "1000";
            } else if (nearestProgress == seekBar.getMax() / 3 * 2) {
                activity.radius = "2000";
            } else if (nearestProgress == seekBar.getMax()) {
                activity.radius = "5000";
            }
            
        }

    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        // The radius chosen during the drag is applied once the finger lifts.
        activity.applyRadius();
    }
}
