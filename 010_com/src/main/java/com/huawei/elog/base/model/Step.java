package com.huawei.elog.base.model;

/**
 * Instance Encapsulation of Modules for Display
 *
 */
public class Step {
    /**
     * Module Name
     */
    private String showName = "";
    
    /**
     * Display class names implemented by the module
     */
    private String cardClassName = "";
    
    /**
     * Class name that leads to the next step by clicking the next button
     */
    private String nextClassName = "";
    
    /**
     * Module Sorting Index
     */
    private int stepIndex = 0;
    
    /**
     * Unlike the string fields, which start empty rather than null, the card instance stays null
     * until setCardClazz is called.
     */
    private WizardDialog.Card cardClazz;
    
    public String getShowName() {
        return showName;
    }
    
    public void setShowName(final String showName) {
        this.showName = showName;
    }
    
    public String getCardClassName() {
        return cardClassName;
    }
    
    /**
     * Stores only the class name; the card instance itself is held separately in cardClazz.
     */
    public void setCardClassName(final String cardClassName) {
        this.cardClassName = cardClassName;
    }
    
    public String getNextClassName() {
        return nextClassName;
    }
    
    public void setNextClassName(final String nextClassName) {
        this.nextClassName = nextClassName;
    }
    
    public void setStepIndex(int stepIndex) {
        this.stepIndex = stepIndex;
    }
    
    public int getStepIndex() {
        return stepIndex;
    }
    
    public WizardDialog.Card getCardClazz() {
        return cardClazz;
    }
    
    public void setCardClazz(WizardDialog.Card cardClazz) {
        this.cardClazz = cardClazz;
    }
}
