package evlenia;

public class ConnectionFilter implements Check {
    @Override
    public boolean passes(final VersionInfo file) {
        return file.major != 1 || Connection.getStatus() != 1L || file.patch != 1;
    }
}
