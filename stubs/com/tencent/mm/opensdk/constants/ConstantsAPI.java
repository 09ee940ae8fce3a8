// Stand-in for the WeChat open SDK (not served by any registry; billing is not rebuilt): command types.
package com.tencent.mm.opensdk.constants;

public final class ConstantsAPI {
    public static final int COMMAND_PAY_BY_WX = 5;
}
