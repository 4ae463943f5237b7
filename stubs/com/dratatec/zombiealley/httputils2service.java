// Stand-in for the B4A library service module HttpUtils2Service (not served by any registry):
// only the type of a field is used.
package com.dratatec.zombiealley;

public class httputils2service {
}
