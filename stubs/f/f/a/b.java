// Stand-in for the particle-smash library's listener.
package f.f.a;

public interface b {
    void onAnimatorStart();

    void onAnimatorEnd();
}
