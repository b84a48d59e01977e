// Stand-in for the carrier billing service behind MyActivity's lt_* purchases, which cannot be
// had here: no payment is made, and every purchase is answered unpaid.
package billing;

public final class Billing {
    /** Only tests set this, to act out a paid purchase; nothing in the main code sets it. */
    public static boolean paid;

    /** Asks to pay for item; true when paid. Answers at once, on the caller's thread. */
    public static boolean pay(String item) {
        System.out.println("[billing] " + item + ": " + (paid ? "paid" : "unpaid"));
        return paid;
    }
}
