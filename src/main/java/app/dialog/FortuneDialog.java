package app.dialog;

import android.content.Context;

import androidx.annotation.NonNull;

import com.app.model.protocol.bean.Level;

/**
 * The fortune-level card: the level card of CharmLevelDialog, counting fortune instead of charm.
 */
public class FortuneDialog extends CharmLevelDialog {

    public FortuneDialog(@NonNull Context context, Level level) {
        super(context, level);
        // Replaces the base's charm text. With fraction 1000 and molecule 640 it reads 还需360财富值升级.
        differenceText.setText("还需" + (level.getFraction() - level.getMolecule()) + "财富值升级");
    }
}
