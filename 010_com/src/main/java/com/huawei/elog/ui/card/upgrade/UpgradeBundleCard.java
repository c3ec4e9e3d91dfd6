/*
 * A wizard card for an upgrade bundle step that supplies no summary, no next card and no
 * processing. It only passes its previous card and its allowed navigation to the WizardDialog.Card
 * constructor.
 */
package com.huawei.elog.ui.card.upgrade;

import com.huawei.elog.base.model.WizardDialog;

public class UpgradeBundleCard extends WizardDialog.Card {
    private static final long serialVersionUID = -7739704999896401366L;

    public UpgradeBundleCard(WizardDialog.Card previous, WizardDialog.Navigation[] supportedNavigation) {
        super(previous, supportedNavigation);
    }

    @Override
    public String getSummary() {
        return null;
    }

    @Override
    protected boolean isValid(WizardDialog.Navigation navigation) {
        // Returns false for every navigation direction passed in.
        return false;
    }

    @Override
    protected WizardDialog.Card getNextCard() {
        return null;
    }

    @Override
    protected void process(WizardDialog.Navigation navigation) {}
}
