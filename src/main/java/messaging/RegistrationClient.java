package messaging;

/** Client that asks for registration ids. */
public class RegistrationClient {
}
