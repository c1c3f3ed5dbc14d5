package com.melvelia.main.net;

/**
 * Any exception from show() is printed and swallowed, so a failed show does not propagate out of the
 * UI thread task.
 */
final class ShowDialogRunnable implements Runnable {
    private final RetryDialog owner;

    private ShowDialogRunnable(RetryDialog owner) {
        this.owner = owner;
    }

    public static Runnable create(RetryDialog owner) {
        return new ShowDialogRunnable(owner);
    }

    @Override
    public void run() {
        try {
            owner.dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
