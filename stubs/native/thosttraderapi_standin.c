/*
 * Stand-in for the CTP trader native libraries (libthosttraderapi.so, libthosttraderapi_wrap.so).
 * TradeManager loads both by name; the work they do natively is done in Java by
 * stubs/com/alvoto/ctp/thosttraderapi/thosttradeapiJNI.java and CtpFrontStandIn.java, so this
 * library only has to be loadable. Build (both names from this one file):
 *   gcc -shared -fPIC -o DIR/libthosttraderapi.so stubs/native/thosttraderapi_standin.c
 *   gcc -shared -fPIC -o DIR/libthosttraderapi_wrap.so stubs/native/thosttraderapi_standin.c
 * and run the JVM with -Djava.library.path=DIR.
 */
int thosttraderapi_standin_version(void) {
    return 1;
}
