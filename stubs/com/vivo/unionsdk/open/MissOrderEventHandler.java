// Stand-in for the vivo union SDK (sign-in and billing, not rebuilt; no registry serves it): receives the paid orders that were not reported complete.
package com.vivo.unionsdk.open;

import java.util.List;

public interface MissOrderEventHandler {
    void process(List list);
}
