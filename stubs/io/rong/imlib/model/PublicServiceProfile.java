/* Stand-in for the RongCloud IM SDK (imlib): a public service account's profile. The in-memory IM has no public services. */
package io.rong.imlib.model;

public class PublicServiceProfile {
    private String name;

    public String getName() {
        return name;
    }
}
