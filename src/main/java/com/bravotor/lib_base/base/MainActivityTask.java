/*
 * Runs a deferred tab call on BaseMainActivity$1, passing the stored owner and arg to the method
 * chosen by kind.
 */
package com.bravotor.lib_base.base;

public final class MainActivityTask implements Runnable {

    public final int kind;
    public final BaseMainActivity$1 owner;
    public final int arg;

    public MainActivityTask(BaseMainActivity$1 owner, int arg, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.arg = arg;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                BaseMainActivity$1.applyTabSelect(this.owner, this.arg);
                break;
            case 1:
                BaseMainActivity$1.refreshTabSelect(this.owner, this.arg);
                break;
            // Every kind other than 0 and 1 goes to finishTabSelect.
            default:
                BaseMainActivity$1.finishTabSelect(this.owner, this.arg);
                break;
        }
    }
}
