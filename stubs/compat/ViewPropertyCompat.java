// Stand-in for a view-compat library's property animator: only the type.
package compat;

public final class ViewPropertyCompat {
}
