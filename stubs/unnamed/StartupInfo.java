package unnamed;

/**
 * Stand-in for the map library's internal start-up data from its map service (see
 * {@code StartupController.StartupListener}). The stand-in map asks no service.
 */
public class StartupInfo {
}
