// Stand-in for the BBPOS card reader SDK's controller (com.bbpos.bbdevice), which no registry
// serves: a plain stand-in for a reader that is never found or connected. The SDK's reader bridge
// calls these methods to pass reader events on to the controller's listener; the app registers no
// listener, and no reader ever sends an event, so they pass nothing on. The code knows the class
// and its members only under these minified names.
package com.bbpos.bbdevice;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Hashtable;

/** The card reader controller. */
public final class m0_2 {
    /** Thread the controller's callbacks are posted to. */
    public static final Handler k = new Handler(Looper.getMainLooper());
    /** Connection mode: 1 none, 2 audio jack. */
    public static int y = 1;
    /** Whether a serial (or USB) link is open. */
    public static boolean s;
    /** Whether the serial link was announced as connected. */
    public static boolean x;

    /** Timer of the command sent to the reader. */
    public final CommandTimer d = new CommandTimer();

    /** Closes the USB link; the stand-in never opens one. */
    public static void m() {
    }

    public void x() {
    }

    public void J(o_2 batteryStatus) {
    }

    public void o0(b0_2 status, Hashtable data) {
    }

    public void d0(q_2 result, Hashtable data) {
    }

    public void L(a0_2 error, String message) {
    }

    public void K(boolean here) {
    }

    public void t0(f0_2 status) {
    }

    public void i(t0_2 reason) {
    }

    public void G0(p_2 mode) {
    }

    public void M() {
    }

    public void Q(e0_2 source) {
    }

    public void N(v_2 text) {
    }

    public void a(t0_2 reason) {
    }

    public void O() {
    }

    public void P(String tlv) {
    }

    public void q0(d0_2 result, Hashtable data) {
    }

    public void R(int index, boolean reprint) {
    }

    public void T() {
    }

    public void U() {
    }

    public void d(i0_2 result, Hashtable data) {
    }

    public void V(Hashtable data) {
    }

    public void W(boolean confirmed) {
    }

    public void X(boolean success, Hashtable data) {
    }

    public void Y(String batchData) {
    }

    public void k(boolean bypassed) {
    }

    public void a0(ArrayList capks) {
    }

    public void b0(String location) {
    }

    public void c0(boolean success) {
    }

    public void Z(Hashtable capk) {
    }

    public void t(String cardData) {
    }

    public void c(Hashtable status, String serialNumber) {
    }

    public void e0(Hashtable info) {
    }

    public void e(String message, boolean ready) {
    }

    public void A0(Hashtable status) {
    }

    public void f0(boolean success) {
    }

    public void g0(boolean success, String data) {
    }

    public void h0(boolean success, String cardNumber) {
    }

    public void i0(String report) {
    }

    public void j0(Hashtable reports) {
    }

    public void k0(boolean success, Hashtable data) {
    }

    public void l0(boolean success, Hashtable data) {
    }

    public void f(boolean success, Hashtable data) {
    }

    public void s0(boolean success, String ksn, String atr, int atrLength) {
    }

    public void m0(boolean success, Hashtable data) {
    }

    public void p0(c0_2 result, String value) {
    }

    public void S(ArrayList items) {
    }

    public void n0(boolean success, Hashtable data) {
    }

    public void r0(boolean success) {
    }

    public void u0(Hashtable aids) {
    }

    public void x0(String reversalData) {
    }

    public void C0(g0_2 error, String message) {
    }

    public void v0(Hashtable settings) {
    }

    public void j(boolean success, Hashtable data) {
    }

    public void y0(Hashtable result) {
    }

    public void z0(boolean success) {
    }

    public void B0(k0_2 result, Hashtable data) {
    }

    public void p() {
    }

    public void D0() {
    }

    public void E0() {
    }

    public void F0() {
    }

    /** Watches for the reader's answer to a command. */
    public static final class CommandTimer {
        /** The reader answered: the command no longer waits. */
        public void k() {
        }
    }
}
