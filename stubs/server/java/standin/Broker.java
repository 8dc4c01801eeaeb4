// Stand-in for the app's MQTT service: a real broker (Moquette) on 127.0.0.1 that lets in a client
// whose password is a token the stand-in server issued, and publishes what the server pushes.
package standin;

import io.moquette.broker.Server;
import io.moquette.broker.config.MemoryConfig;
import io.moquette.broker.security.IAuthenticator;
import io.moquette.broker.security.IAuthorizatorPolicy;
import io.moquette.broker.subscriptions.Topic;
import io.netty.buffer.Unpooled;
import io.netty.handler.codec.mqtt.MqttMessageBuilders;
import io.netty.handler.codec.mqtt.MqttQoS;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.Properties;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class Broker {
    final int port;
    private final Server server = new Server();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();

    Broker(int port) throws IOException {
        this.port = port;
        Properties properties = new Properties();
        properties.setProperty("host", "127.0.0.1");
        properties.setProperty("port", Integer.toString(port));
        properties.setProperty("allow_anonymous", "false");
        properties.setProperty("persistence_enabled", "false");
        properties.setProperty("telemetry_enabled", "false");
        properties.setProperty("websocket_port", "disabled");
        server.startServer(new MemoryConfig(properties), Collections.<io.moquette.interception.InterceptHandler>emptyList(), null,
                new IAuthenticator() {
                    @Override
                    public boolean checkValid(String clientId, String username, byte[] password) {
                        return password != null && tokens.contains(new String(password, StandardCharsets.UTF_8));
                    }
                },
                new IAuthorizatorPolicy() {
                    @Override
                    public boolean canWrite(Topic topic, String user, String client) {
                        return false;
                    }

                    @Override
                    public boolean canRead(Topic topic, String user, String client) {
                        return true;
                    }
                });
    }

    String issueToken() {
        String token = StandInServer.randomToken();
        tokens.add(token);
        return token;
    }

    void publish(String topic, String payload) {
        server.internalPublish(MqttMessageBuilders.publish().topicName(topic).retained(false).qos(MqttQoS.AT_MOST_ONCE)
                .payload(Unpooled.copiedBuffer(payload.getBytes(StandardCharsets.UTF_8))).build(), "stand-in");
    }

    void stop() {
        server.stopServer();
    }
}
