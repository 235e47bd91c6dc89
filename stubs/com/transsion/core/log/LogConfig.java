// Stand-in for the vendor core SDK's log settings (not served by any registry).
package com.transsion.core.log;

public final class LogConfig {
    public String tag;
    public boolean consoleEnabled;
    public boolean fileEnabled;

    public void setTag(String tag) {
        this.tag = tag;
    }
}
