// Stand-in for the push-notification SDK's display options under the shrunk name the code uses.
package k3;

public enum l_2 {
    d
}
