package service;

/**
 * Marker of the services that MediatorService hands out by their interface.
 */
public interface BaseService {
}
