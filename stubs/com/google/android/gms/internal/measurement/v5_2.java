// Stand-in for the protocol buffers runtime inside Google's measurement SDK (firebase-analytics,
// com.google.android.gms.internal.measurement), which no registry reachable here serves. Only the
// shape its message writer needs; the SDK that would make and send such messages is not here. The
// code knows the type only under this minified name.
package com.google.android.gms.internal.measurement;

/** Encodes fields in the protocol buffers wire format. */
public abstract class v5_2 {
    /** The tagged-field writer that nested messages and groups are written through. */
    public Object g;

    /** Writes a tag: field number and wire type. */
    public abstract void C(int fieldNumber, int wireType);

    /** Writes a 32-bit varint (unsigned). */
    public abstract void B(int value);

    /** Writes an int32 as a varint, sign-extended. */
    public abstract void w(int value);

    /** Writes a 64-bit varint. */
    public abstract void x(long value);

    /** Writes four little-endian bytes. */
    public abstract void n(int value);

    /** Writes eight little-endian bytes. */
    public abstract void o(long value);

    /** Writes one byte. */
    public abstract void m(byte value);

    /** Writes a length-prefixed byte string. */
    public abstract void p(t5_2 value);
}
