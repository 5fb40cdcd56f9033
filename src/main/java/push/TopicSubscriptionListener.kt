package push

/** The general-topic workers' name for the subscription listener. */
typealias TopicSubscriptionListener = topicsubscription.TopicSubscribeListener
