// Stand-in for a listener of the BBPOS card reader SDK, which no registry serves; minification moved
// it into package ee and renamed its methods. The stand-in reader is never found, so nothing calls it.
package ee;

import java.util.Hashtable;

/** Further reader events of the card reader SDK, known only under minified names. */
public interface DeviceListener {
    void B();

    void H();

    void K();

    void P();

    void Q();

    void a();

    void c();

    void d();

    void e();

    void n(Hashtable hashtable);

    void q0();

    void r();

    void r0();

    void v();

    void x();

    void x0();

    void y();
}
